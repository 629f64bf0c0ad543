/*
 * Declares one class whose only content is a long list of public static int fields, each set to a
 * hexadecimal literal beginning with 0x7f08; there are no methods, so nothing runs here beyond
 * assigning those values when the class is initialized. The fields come in groups sharing a name
 * prefix, in two shapes: eight-field groups running from message_got_read_receipt_from_target to
 * message_unsent_onmedia, and four-field groups running from balloon_incoming_normal to
 * balloon_outgoing_normal_ext. The fields appear sorted by full name. Within most groups the
 * values climb by one in declaration order, and from group to group they mostly rise, with the
 * exceptions noted below.
 */
package com.fenvilor.yo;

/**
 * No constructor is declared, so Java supplies a public no-argument one, but every member is
 * static and nothing here needs an instance. None of the fields is final, so a read loads the
 * current value at run time rather than a copy fixed into the reader's compiled code. Any code
 * that can see the class may also assign a new value, and every later reader in the same class
 * loader then sees it. Each literal is below 0x80000000, so each value is a positive int; the
 * first, 0x7f080493, is 127 * 16777216 + 8 * 65536 + 1171 = 2131231891 in decimal.
 */
public class ids {
    /**
     * A balloon group takes four consecutive values in the order incoming_normal,
     * incoming_normal_ext, outgoing_normal, outgoing_normal_ext, here 0x7f080493 through
     * 0x7f080496, and the same order and spacing repeat in the other balloon groups. This is the
     * lowest value in the class. Sorted by value, the next one up, 0x7f080497, belongs to the sdot
     * group declared much further down, not to alien below.
     */
    public static int _3d2_balloon_incoming_normal=0x7f080493;
    public static int _3d2_balloon_incoming_normal_ext=0x7f080494;
    public static int _3d2_balloon_outgoing_normal=0x7f080495;
    public static int _3d2_balloon_outgoing_normal_ext=0x7f080496;
    /**
     * Each message group follows one fixed order: read receipt from target, receipt from server,
     * receipt from target, then unsent, each followed by its _onmedia twin at the next value. Here
     * that gives 0x7f0804ab to 0x7f0804b2, a span of 0xb2 - 0xab + 1 = 8 values, and each _onmedia
     * value is its plain field plus one, e.g. got_receipt_from_server 0x7f0804ad + 1 = 0x7f0804ae.
     * The twelve values 0x7f08049f to 0x7f0804aa, between the last sdot value and this group's
     * first, belong to no field here.
     */
    public static int alien_message_got_read_receipt_from_target=0x7f0804ab;
    public static int alien_message_got_read_receipt_from_target_onmedia=0x7f0804ac;
    public static int alien_message_got_receipt_from_server=0x7f0804ad;
    public static int alien_message_got_receipt_from_server_onmedia=0x7f0804ae;
    public static int alien_message_got_receipt_from_target=0x7f0804af;
    public static int alien_message_got_receipt_from_target_onmedia=0x7f0804b0;
    public static int alien_message_unsent=0x7f0804b1;
    public static int alien_message_unsent_onmedia=0x7f0804b2;
    /**
     * Starts at 0x7f0804b4, two above alien's last value 0x7f0804b2, so 0x7f0804b3 is held by no
     * field in this class. Groups are not packed end to end, so one group's first value cannot be
     * worked out from the previous group's last; each must be read from its own field.
     */
    public static int allo_message_got_read_receipt_from_target=0x7f0804b4;
    public static int allo_message_got_read_receipt_from_target_onmedia=0x7f0804b5;
    public static int allo_message_got_receipt_from_server=0x7f0804b6;
    public static int allo_message_got_receipt_from_server_onmedia=0x7f0804b7;
    public static int allo_message_got_receipt_from_target=0x7f0804b8;
    public static int allo_message_got_receipt_from_target_onmedia=0x7f0804b9;
    public static int allo_message_unsent=0x7f0804ba;
    public static int allo_message_unsent_onmedia=0x7f0804bb;
    /**
     * Runs 0x7f0804be to 0x7f0804c1, leaving 0x7f0804bc and 0x7f0804bd unused after allo. Although
     * altcrayon below shares its first letters, the two prefixes have different shapes and no
     * values in common.
     */
    public static int altcr_balloon_incoming_normal=0x7f0804be;
    public static int altcr_balloon_incoming_normal_ext=0x7f0804bf;
    public static int altcr_balloon_outgoing_normal=0x7f0804c0;
    public static int altcr_balloon_outgoing_normal_ext=0x7f0804c1;
    /**
     * Runs 0x7f0804c3 to 0x7f0804ca in the standard eight-field order, with 0x7f0804c2 unused
     * between it and the altcr balloon fields.
     */
    public static int altcrayon_message_got_read_receipt_from_target=0x7f0804c3;
    public static int altcrayon_message_got_read_receipt_from_target_onmedia=0x7f0804c4;
    public static int altcrayon_message_got_receipt_from_server=0x7f0804c5;
    public static int altcrayon_message_got_receipt_from_server_onmedia=0x7f0804c6;
    public static int altcrayon_message_got_receipt_from_target=0x7f0804c7;
    public static int altcrayon_message_got_receipt_from_target_onmedia=0x7f0804c8;
    public static int altcrayon_message_unsent=0x7f0804c9;
    public static int altcrayon_message_unsent_onmedia=0x7f0804ca;
    /**
     * Keeps the altcrayon layout and sits right after it with one value skipped: altcrayon ends at
     * 0x7f0804ca, 0x7f0804cb is unused, and this group runs 0x7f0804cc to 0x7f0804d3. The two
     * groups share no value, so a plain int comparison tells any of their fields apart.
     */
    public static int altcrayonv2_message_got_read_receipt_from_target=0x7f0804cc;
    public static int altcrayonv2_message_got_read_receipt_from_target_onmedia=0x7f0804cd;
    public static int altcrayonv2_message_got_receipt_from_server=0x7f0804ce;
    public static int altcrayonv2_message_got_receipt_from_server_onmedia=0x7f0804cf;
    public static int altcrayonv2_message_got_receipt_from_target=0x7f0804d0;
    public static int altcrayonv2_message_got_receipt_from_target_onmedia=0x7f0804d1;
    public static int altcrayonv2_message_unsent=0x7f0804d2;
    public static int altcrayonv2_message_unsent_onmedia=0x7f0804d3;
    /**
     * A six-value gap, 0x7f0804d4 through 0x7f0804d9, separates altcrayonv2's last field from
     * amor's first at 0x7f0804da; amor then ends at 0x7f0804dd.
     */
    public static int amor_balloon_incoming_normal=0x7f0804da;
    public static int amor_balloon_incoming_normal_ext=0x7f0804db;
    public static int amor_balloon_outgoing_normal=0x7f0804dc;
    public static int amor_balloon_outgoing_normal_ext=0x7f0804dd;
    /**
     * Starts at 0x7f0804df, one past a gap at 0x7f0804de. apple's last value, 0x7f0804e2, is
     * followed directly by aran's first, 0x7f0804e3, so the two groups form one unbroken run of
     * twelve values although their shapes differ.
     */
    public static int apple_balloon_incoming_normal=0x7f0804df;
    public static int apple_balloon_incoming_normal_ext=0x7f0804e0;
    public static int apple_balloon_outgoing_normal=0x7f0804e1;
    public static int apple_balloon_outgoing_normal_ext=0x7f0804e2;
    public static int aran_message_got_read_receipt_from_target=0x7f0804e3;
    public static int aran_message_got_read_receipt_from_target_onmedia=0x7f0804e4;
    public static int aran_message_got_receipt_from_server=0x7f0804e5;
    public static int aran_message_got_receipt_from_server_onmedia=0x7f0804e6;
    public static int aran_message_got_receipt_from_target=0x7f0804e7;
    public static int aran_message_got_receipt_from_target_onmedia=0x7f0804e8;
    public static int aran_message_unsent=0x7f0804e9;
    public static int aran_message_unsent_onmedia=0x7f0804ea;
    /**
     * Its own four-field set at 0x7f0804ec to 0x7f0804ef, one above an unused 0x7f0804eb; it does
     * not continue the aran message values before it.
     */
    public static int aranbor_balloon_incoming_normal=0x7f0804ec;
    public static int aranbor_balloon_incoming_normal_ext=0x7f0804ed;
    public static int aranbor_balloon_outgoing_normal=0x7f0804ee;
    public static int aranbor_balloon_outgoing_normal_ext=0x7f0804ef;
    /**
     * Spans 0x7f0804f4 to 0x7f0804fb after four unused values, 0x7f0804f0 to 0x7f0804f3. bat picks
     * up at 0x7f0804fc with no gap, so these two eight-field groups abut.
     */
    public static int bar_message_got_read_receipt_from_target=0x7f0804f4;
    public static int bar_message_got_read_receipt_from_target_onmedia=0x7f0804f5;
    public static int bar_message_got_receipt_from_server=0x7f0804f6;
    public static int bar_message_got_receipt_from_server_onmedia=0x7f0804f7;
    public static int bar_message_got_receipt_from_target=0x7f0804f8;
    public static int bar_message_got_receipt_from_target_onmedia=0x7f0804f9;
    public static int bar_message_unsent=0x7f0804fa;
    public static int bar_message_unsent_onmedia=0x7f0804fb;
    /**
     * Runs 0x7f0804fc to 0x7f080503; the step from unsent 0x7f080502 to unsent_onmedia 0x7f080503
     * still adds one to the plain field, as in the other regular groups.
     */
    public static int bat_message_got_read_receipt_from_target=0x7f0804fc;
    public static int bat_message_got_read_receipt_from_target_onmedia=0x7f0804fd;
    public static int bat_message_got_receipt_from_server=0x7f0804fe;
    public static int bat_message_got_receipt_from_server_onmedia=0x7f0804ff;
    public static int bat_message_got_receipt_from_target=0x7f080500;
    public static int bat_message_got_receipt_from_target_onmedia=0x7f080501;
    public static int bat_message_unsent=0x7f080502;
    public static int bat_message_unsent_onmedia=0x7f080503;
    /**
     * bbm has both shapes, back to back: balloon fields at 0x7f080505 to 0x7f080508, then message
     * fields at 0x7f080509 to 0x7f080510, twelve consecutive values in declaration order. hike,
     * kitty and twitter below have the same arrangement.
     */
    public static int bbm_balloon_incoming_normal=0x7f080505;
    public static int bbm_balloon_incoming_normal_ext=0x7f080506;
    public static int bbm_balloon_outgoing_normal=0x7f080507;
    public static int bbm_balloon_outgoing_normal_ext=0x7f080508;
    public static int bbm_message_got_read_receipt_from_target=0x7f080509;
    public static int bbm_message_got_read_receipt_from_target_onmedia=0x7f08050a;
    public static int bbm_message_got_receipt_from_server=0x7f08050b;
    public static int bbm_message_got_receipt_from_server_onmedia=0x7f08050c;
    public static int bbm_message_got_receipt_from_target=0x7f08050d;
    public static int bbm_message_got_receipt_from_target_onmedia=0x7f08050e;
    public static int bbm_message_unsent=0x7f08050f;
    public static int bbm_message_unsent_onmedia=0x7f080510;
    /**
     * Occupies 0x7f080513 to 0x7f080516, after two unused values, 0x7f080511 and 0x7f080512, that
     * follow bbm's last message field.
     */
    public static int bdrop_balloon_incoming_normal=0x7f080513;
    public static int bdrop_balloon_incoming_normal_ext=0x7f080514;
    public static int bdrop_balloon_outgoing_normal=0x7f080515;
    public static int bdrop_balloon_outgoing_normal_ext=0x7f080516;
    /**
     * Starts at 0x7f08051a, with 0x7f080517 to 0x7f080519 unused after bdrop, and runs its eight
     * fields up to 0x7f080521.
     */
    public static int blend_message_got_read_receipt_from_target=0x7f08051a;
    public static int blend_message_got_read_receipt_from_target_onmedia=0x7f08051b;
    public static int blend_message_got_receipt_from_server=0x7f08051c;
    public static int blend_message_got_receipt_from_server_onmedia=0x7f08051d;
    public static int blend_message_got_receipt_from_target=0x7f08051e;
    public static int blend_message_got_receipt_from_target_onmedia=0x7f08051f;
    public static int blend_message_unsent=0x7f080520;
    public static int blend_message_unsent_onmedia=0x7f080521;
    /**
     * Runs 0x7f080523 to 0x7f080526, one past an unused 0x7f080522.
     */
    public static int bolha_balloon_incoming_normal=0x7f080523;
    public static int bolha_balloon_incoming_normal_ext=0x7f080524;
    public static int bolha_balloon_outgoing_normal=0x7f080525;
    public static int bolha_balloon_outgoing_normal_ext=0x7f080526;
    /**
     * Runs 0x7f080528 to 0x7f08052f in the standard eight-field order, with 0x7f080527 unused
     * before it.
     */
    public static int bot_message_got_read_receipt_from_target=0x7f080528;
    public static int bot_message_got_read_receipt_from_target_onmedia=0x7f080529;
    public static int bot_message_got_receipt_from_server=0x7f08052a;
    public static int bot_message_got_receipt_from_server_onmedia=0x7f08052b;
    public static int bot_message_got_receipt_from_target=0x7f08052c;
    public static int bot_message_got_receipt_from_target_onmedia=0x7f08052d;
    public static int bot_message_unsent=0x7f08052e;
    public static int bot_message_unsent_onmedia=0x7f08052f;
    /**
     * The first seven bpg fields climb by one from 0x7f080531 to 0x7f080537, in the usual order.
     */
    public static int bpg_message_got_read_receipt_from_target=0x7f080531;
    public static int bpg_message_got_read_receipt_from_target_onmedia=0x7f080532;
    public static int bpg_message_got_receipt_from_server=0x7f080533;
    public static int bpg_message_got_receipt_from_server_onmedia=0x7f080534;
    public static int bpg_message_got_receipt_from_target=0x7f080535;
    public static int bpg_message_got_receipt_from_target_onmedia=0x7f080536;
    public static int bpg_message_unsent=0x7f080537;
    /**
     * This field breaks the plus-one step. bpg_message_unsent is 0x7f080537, so adding one would
     * give 0x7f080538, but the value here is 0x7f080539, and 0x7f080538 belongs to no field in
     * this class. Code needing this value must read this field rather than derive it from its
     * neighbour, and the group spans nine values instead of eight.
     */
    public static int bpg_message_unsent_onmedia=0x7f080539;
    /**
     * Starts at 0x7f08053b, with 0x7f08053a unused after bpg, and ends at 0x7f08053e.
     */
    public static int bryed_balloon_incoming_normal=0x7f08053b;
    public static int bryed_balloon_incoming_normal_ext=0x7f08053c;
    public static int bryed_balloon_outgoing_normal=0x7f08053d;
    public static int bryed_balloon_outgoing_normal_ext=0x7f08053e;
    /**
     * Starts at 0x7f080544 after a five-value gap, 0x7f08053f to 0x7f080543, and ends at
     * 0x7f080547.
     */
    public static int bubble_balloon_incoming_normal=0x7f080544;
    public static int bubble_balloon_incoming_normal_ext=0x7f080545;
    public static int bubble_balloon_outgoing_normal=0x7f080546;
    public static int bubble_balloon_outgoing_normal_ext=0x7f080547;
    /**
     * Starts at 0x7f08054d after another five unused values, 0x7f080548 to 0x7f08054c, and ends at
     * 0x7f080550.
     */
    public static int chaton_balloon_incoming_normal=0x7f08054d;
    public static int chaton_balloon_incoming_normal_ext=0x7f08054e;
    public static int chaton_balloon_outgoing_normal=0x7f08054f;
    public static int chaton_balloon_outgoing_normal_ext=0x7f080550;
    /**
     * circle2 sorts before circle because the character 2 comes before the underscore, and the
     * values follow the same order. circle2 runs 0x7f080552 to 0x7f080559, circle starts above it
     * at 0x7f08055b, and circles at 0x7f080565. Each of the three is a separate eight-field group,
     * and none shares a value with another.
     */
    public static int circle2_message_got_read_receipt_from_target=0x7f080552;
    public static int circle2_message_got_read_receipt_from_target_onmedia=0x7f080553;
    public static int circle2_message_got_receipt_from_server=0x7f080554;
    public static int circle2_message_got_receipt_from_server_onmedia=0x7f080555;
    public static int circle2_message_got_receipt_from_target=0x7f080556;
    public static int circle2_message_got_receipt_from_target_onmedia=0x7f080557;
    public static int circle2_message_unsent=0x7f080558;
    public static int circle2_message_unsent_onmedia=0x7f080559;
    /**
     * Runs 0x7f08055b to 0x7f080562; 0x7f08055a lies unused between it and circle2.
     */
    public static int circle_message_got_read_receipt_from_target=0x7f08055b;
    public static int circle_message_got_read_receipt_from_target_onmedia=0x7f08055c;
    public static int circle_message_got_receipt_from_server=0x7f08055d;
    public static int circle_message_got_receipt_from_server_onmedia=0x7f08055e;
    public static int circle_message_got_receipt_from_target=0x7f08055f;
    public static int circle_message_got_receipt_from_target_onmedia=0x7f080560;
    public static int circle_message_unsent=0x7f080561;
    public static int circle_message_unsent_onmedia=0x7f080562;
    /**
     * Runs 0x7f080565 to 0x7f08056c, with 0x7f080563 and 0x7f080564 unused after circle.
     */
    public static int circles_message_got_read_receipt_from_target=0x7f080565;
    public static int circles_message_got_read_receipt_from_target_onmedia=0x7f080566;
    public static int circles_message_got_receipt_from_server=0x7f080567;
    public static int circles_message_got_receipt_from_server_onmedia=0x7f080568;
    public static int circles_message_got_receipt_from_target=0x7f080569;
    public static int circles_message_got_receipt_from_target_onmedia=0x7f08056a;
    public static int circles_message_unsent=0x7f08056b;
    public static int circles_message_unsent_onmedia=0x7f08056c;
    /**
     * Spans 0x7f08056e to 0x7f080575; circles ends at 0x7f08056c, so 0x7f08056d is unused.
     */
    public static int coalfield_message_got_read_receipt_from_target=0x7f08056e;
    public static int coalfield_message_got_read_receipt_from_target_onmedia=0x7f08056f;
    public static int coalfield_message_got_receipt_from_server=0x7f080570;
    public static int coalfield_message_got_receipt_from_server_onmedia=0x7f080571;
    public static int coalfield_message_got_receipt_from_target=0x7f080572;
    public static int coalfield_message_got_receipt_from_target_onmedia=0x7f080573;
    public static int coalfield_message_unsent=0x7f080574;
    public static int coalfield_message_unsent_onmedia=0x7f080575;
    /**
     * Starts three values above coalfield's end, at 0x7f080579, and ends at 0x7f080580.
     */
    public static int colorsimple_message_got_read_receipt_from_target=0x7f080579;
    public static int colorsimple_message_got_read_receipt_from_target_onmedia=0x7f08057a;
    public static int colorsimple_message_got_receipt_from_server=0x7f08057b;
    public static int colorsimple_message_got_receipt_from_server_onmedia=0x7f08057c;
    public static int colorsimple_message_got_receipt_from_target=0x7f08057d;
    public static int colorsimple_message_got_receipt_from_target_onmedia=0x7f08057e;
    public static int colorsimple_message_unsent=0x7f08057f;
    public static int colorsimple_message_unsent_onmedia=0x7f080580;
    /**
     * Runs 0x7f080584 to 0x7f080587. That last balloon value is followed directly by ctoon's first
     * message value, 0x7f080588, another place where a four-field and an eight-field group meet
     * with no gap.
     */
    public static int crmessenger_balloon_incoming_normal=0x7f080584;
    public static int crmessenger_balloon_incoming_normal_ext=0x7f080585;
    public static int crmessenger_balloon_outgoing_normal=0x7f080586;
    public static int crmessenger_balloon_outgoing_normal_ext=0x7f080587;
    /**
     * Ends at 0x7f08058f; the next group, d3, begins at 0x7f080591, leaving 0x7f080590 unused.
     */
    public static int ctoon_message_got_read_receipt_from_target=0x7f080588;
    public static int ctoon_message_got_read_receipt_from_target_onmedia=0x7f080589;
    public static int ctoon_message_got_receipt_from_server=0x7f08058a;
    public static int ctoon_message_got_receipt_from_server_onmedia=0x7f08058b;
    public static int ctoon_message_got_receipt_from_target=0x7f08058c;
    public static int ctoon_message_got_receipt_from_target_onmedia=0x7f08058d;
    public static int ctoon_message_unsent=0x7f08058e;
    public static int ctoon_message_unsent_onmedia=0x7f08058f;
    /**
     * Runs 0x7f080591 to 0x7f080594. It is a separate group from 3d2 at the top of the class,
     * whose values are 0x7f080493 to 0x7f080496, so the two never collide.
     */
    public static int d3_balloon_incoming_normal=0x7f080591;
    public static int d3_balloon_incoming_normal_ext=0x7f080592;
    public static int d3_balloon_outgoing_normal=0x7f080593;
    public static int d3_balloon_outgoing_normal_ext=0x7f080594;
    /**
     * Runs 0x7f080597 to 0x7f08059a, with 0x7f080595 and 0x7f080596 unused after d3.
     */
    public static int doodlehang_balloon_incoming_normal=0x7f080597;
    public static int doodlehang_balloon_incoming_normal_ext=0x7f080598;
    public static int doodlehang_balloon_outgoing_normal=0x7f080599;
    public static int doodlehang_balloon_outgoing_normal_ext=0x7f08059a;
    /**
     * Runs 0x7f08059e to 0x7f0805a1 after three unused values, 0x7f08059b to 0x7f08059d.
     */
    public static int dual_balloon_incoming_normal=0x7f08059e;
    public static int dual_balloon_incoming_normal_ext=0x7f08059f;
    public static int dual_balloon_outgoing_normal=0x7f0805a0;
    public static int dual_balloon_outgoing_normal_ext=0x7f0805a1;
    /**
     * Starts at 0x7f0805a7 after five unused values, 0x7f0805a2 to 0x7f0805a6, and ends at
     * 0x7f0805ae.
     */
    public static int eclipsis_message_got_read_receipt_from_target=0x7f0805a7;
    public static int eclipsis_message_got_read_receipt_from_target_onmedia=0x7f0805a8;
    public static int eclipsis_message_got_receipt_from_server=0x7f0805a9;
    public static int eclipsis_message_got_receipt_from_server_onmedia=0x7f0805aa;
    public static int eclipsis_message_got_receipt_from_target=0x7f0805ab;
    public static int eclipsis_message_got_receipt_from_target_onmedia=0x7f0805ac;
    public static int eclipsis_message_unsent=0x7f0805ad;
    public static int eclipsis_message_unsent_onmedia=0x7f0805ae;
    /**
     * Runs 0x7f0805b1 to 0x7f0805b4, with 0x7f0805af and 0x7f0805b0 unused after eclipsis.
     */
    public static int ed_balloon_incoming_normal=0x7f0805b1;
    public static int ed_balloon_incoming_normal_ext=0x7f0805b2;
    public static int ed_balloon_outgoing_normal=0x7f0805b3;
    public static int ed_balloon_outgoing_normal_ext=0x7f0805b4;
    /**
     * Starts at 0x7f0805bd. The gap after ed, 0x7f0805b5 to 0x7f0805bc, is eight values wide, as
     * wide as a whole message group.
     */
    public static int face_message_got_read_receipt_from_target=0x7f0805bd;
    public static int face_message_got_read_receipt_from_target_onmedia=0x7f0805be;
    public static int face_message_got_receipt_from_server=0x7f0805bf;
    public static int face_message_got_receipt_from_server_onmedia=0x7f0805c0;
    public static int face_message_got_receipt_from_target=0x7f0805c1;
    public static int face_message_got_receipt_from_target_onmedia=0x7f0805c2;
    public static int face_message_unsent=0x7f0805c3;
    public static int face_message_unsent_onmedia=0x7f0805c4;
    /**
     * Runs 0x7f0805c6 to 0x7f0805c9, with 0x7f0805c5 unused after face.
     */
    public static int fbm_balloon_incoming_normal=0x7f0805c6;
    public static int fbm_balloon_incoming_normal_ext=0x7f0805c7;
    public static int fbm_balloon_outgoing_normal=0x7f0805c8;
    public static int fbm_balloon_outgoing_normal_ext=0x7f0805c9;
    /**
     * Runs 0x7f0805cc to 0x7f0805d3, after 0x7f0805ca and 0x7f0805cb.
     */
    public static int feet_message_got_read_receipt_from_target=0x7f0805cc;
    public static int feet_message_got_read_receipt_from_target_onmedia=0x7f0805cd;
    public static int feet_message_got_receipt_from_server=0x7f0805ce;
    public static int feet_message_got_receipt_from_server_onmedia=0x7f0805cf;
    public static int feet_message_got_receipt_from_target=0x7f0805d0;
    public static int feet_message_got_receipt_from_target_onmedia=0x7f0805d1;
    public static int feet_message_unsent=0x7f0805d2;
    public static int feet_message_unsent_onmedia=0x7f0805d3;
    /**
     * Runs 0x7f0805d6 to 0x7f0805dd, and flor's first value, 0x7f0805de, follows with no gap.
     */
    public static int flatcircles_message_got_read_receipt_from_target=0x7f0805d6;
    public static int flatcircles_message_got_read_receipt_from_target_onmedia=0x7f0805d7;
    public static int flatcircles_message_got_receipt_from_server=0x7f0805d8;
    public static int flatcircles_message_got_receipt_from_server_onmedia=0x7f0805d9;
    public static int flatcircles_message_got_receipt_from_target=0x7f0805da;
    public static int flatcircles_message_got_receipt_from_target_onmedia=0x7f0805db;
    public static int flatcircles_message_unsent=0x7f0805dc;
    public static int flatcircles_message_unsent_onmedia=0x7f0805dd;
    /**
     * flor uses only four values for its eight fields: each plain field and the _onmedia field
     * after it hold the same number, and the value steps by one per pair, from 0x7f0805de to
     * 0x7f0805e1. Code comparing against these ints cannot tell a flor field from its _onmedia
     * partner, and a map keyed by value would hold one entry per pair.
     */
    public static int flor_message_got_read_receipt_from_target=0x7f0805de;
    /**
     * Equals the field above, 0x7f0805de. Adding one to a flor plain value gives the next pair's
     * value, not its _onmedia value: 0x7f0805de + 1 = 0x7f0805df, which is
     * got_receipt_from_server. These four pairs are the only fields in the class that share a
     * value.
     */
    public static int flor_message_got_read_receipt_from_target_onmedia=0x7f0805de;
    public static int flor_message_got_receipt_from_server=0x7f0805df;
    public static int flor_message_got_receipt_from_server_onmedia=0x7f0805df;
    public static int flor_message_got_receipt_from_target=0x7f0805e0;
    public static int flor_message_got_receipt_from_target_onmedia=0x7f0805e0;
    public static int flor_message_unsent=0x7f0805e1;
    public static int flor_message_unsent_onmedia=0x7f0805e1;
    /**
     * Starts at 0x7f0805e3, two above flor's last value, 0x7f0805e1, and ends at 0x7f0805e6.
     */
    public static int fold_balloon_incoming_normal=0x7f0805e3;
    public static int fold_balloon_incoming_normal_ext=0x7f0805e4;
    public static int fold_balloon_outgoing_normal=0x7f0805e5;
    public static int fold_balloon_outgoing_normal_ext=0x7f0805e6;
    /**
     * Keeps fold's balloon layout at 0x7f0805e8 to 0x7f0805eb, one past an unused 0x7f0805e7, so
     * no value overlaps fold's.
     */
    public static int foldv2_balloon_incoming_normal=0x7f0805e8;
    public static int foldv2_balloon_incoming_normal_ext=0x7f0805e9;
    public static int foldv2_balloon_outgoing_normal=0x7f0805ea;
    public static int foldv2_balloon_outgoing_normal_ext=0x7f0805eb;
    /**
     * Runs 0x7f0805ed to 0x7f0805f4, with 0x7f0805ec unused after foldv2.
     */
    public static int gifcon_message_got_read_receipt_from_target=0x7f0805ed;
    public static int gifcon_message_got_read_receipt_from_target_onmedia=0x7f0805ee;
    public static int gifcon_message_got_receipt_from_server=0x7f0805ef;
    public static int gifcon_message_got_receipt_from_server_onmedia=0x7f0805f0;
    public static int gifcon_message_got_receipt_from_target=0x7f0805f1;
    public static int gifcon_message_got_receipt_from_target_onmedia=0x7f0805f2;
    public static int gifcon_message_unsent=0x7f0805f3;
    public static int gifcon_message_unsent_onmedia=0x7f0805f4;
    /**
     * Runs 0x7f0805f6 to 0x7f0805fd, one past an unused 0x7f0805f5.
     */
    public static int google_message_got_read_receipt_from_target=0x7f0805f6;
    public static int google_message_got_read_receipt_from_target_onmedia=0x7f0805f7;
    public static int google_message_got_receipt_from_server=0x7f0805f8;
    public static int google_message_got_receipt_from_server_onmedia=0x7f0805f9;
    public static int google_message_got_receipt_from_target=0x7f0805fa;
    public static int google_message_got_receipt_from_target_onmedia=0x7f0805fb;
    public static int google_message_unsent=0x7f0805fc;
    public static int google_message_unsent_onmedia=0x7f0805fd;
    /**
     * Starts at 0x7f0805ff, two above google's last value, and ends at 0x7f080606, keeping the
     * same eight-field order.
     */
    public static int googlev2_message_got_read_receipt_from_target=0x7f0805ff;
    public static int googlev2_message_got_read_receipt_from_target_onmedia=0x7f080600;
    public static int googlev2_message_got_receipt_from_server=0x7f080601;
    public static int googlev2_message_got_receipt_from_server_onmedia=0x7f080602;
    public static int googlev2_message_got_receipt_from_target=0x7f080603;
    public static int googlev2_message_got_receipt_from_target_onmedia=0x7f080604;
    public static int googlev2_message_unsent=0x7f080605;
    public static int googlev2_message_unsent_onmedia=0x7f080606;
    /**
     * Runs 0x7f080608 to 0x7f08060b; 0x7f080607 is unused.
     */
    public static int gosms_balloon_incoming_normal=0x7f080608;
    public static int gosms_balloon_incoming_normal_ext=0x7f080609;
    public static int gosms_balloon_outgoing_normal=0x7f08060a;
    public static int gosms_balloon_outgoing_normal_ext=0x7f08060b;
    /**
     * Runs 0x7f08060d to 0x7f080614, with 0x7f08060c unused before it.
     */
    public static int grw_message_got_read_receipt_from_target=0x7f08060d;
    public static int grw_message_got_read_receipt_from_target_onmedia=0x7f08060e;
    public static int grw_message_got_receipt_from_server=0x7f08060f;
    public static int grw_message_got_receipt_from_server_onmedia=0x7f080610;
    public static int grw_message_got_receipt_from_target=0x7f080611;
    public static int grw_message_got_receipt_from_target_onmedia=0x7f080612;
    public static int grw_message_unsent=0x7f080613;
    public static int grw_message_unsent_onmedia=0x7f080614;
    /**
     * Runs 0x7f080616 to 0x7f080619. hangouts follows at 0x7f08061b, a separate set despite the
     * shared leading letters.
     */
    public static int hang_balloon_incoming_normal=0x7f080616;
    public static int hang_balloon_incoming_normal_ext=0x7f080617;
    public static int hang_balloon_outgoing_normal=0x7f080618;
    public static int hang_balloon_outgoing_normal_ext=0x7f080619;
    public static int hangouts_balloon_incoming_normal=0x7f08061b;
    public static int hangouts_balloon_incoming_normal_ext=0x7f08061c;
    public static int hangouts_balloon_outgoing_normal=0x7f08061d;
    public static int hangouts_balloon_outgoing_normal_ext=0x7f08061e;
    /**
     * Starts at 0x7f080627; the eight values 0x7f08061f to 0x7f080626 after hangouts belong to no
     * field.
     */
    public static int hd_message_got_read_receipt_from_target=0x7f080627;
    public static int hd_message_got_read_receipt_from_target_onmedia=0x7f080628;
    public static int hd_message_got_receipt_from_server=0x7f080629;
    public static int hd_message_got_receipt_from_server_onmedia=0x7f08062a;
    public static int hd_message_got_receipt_from_target=0x7f08062b;
    public static int hd_message_got_receipt_from_target_onmedia=0x7f08062c;
    public static int hd_message_unsent=0x7f08062d;
    public static int hd_message_unsent_onmedia=0x7f08062e;
    /**
     * Runs 0x7f080630 to 0x7f080637, with 0x7f08062f unused after hd.
     */
    public static int heart_message_got_read_receipt_from_target=0x7f080630;
    public static int heart_message_got_read_receipt_from_target_onmedia=0x7f080631;
    public static int heart_message_got_receipt_from_server=0x7f080632;
    public static int heart_message_got_receipt_from_server_onmedia=0x7f080633;
    public static int heart_message_got_receipt_from_target=0x7f080634;
    public static int heart_message_got_receipt_from_target_onmedia=0x7f080635;
    public static int heart_message_unsent=0x7f080636;
    public static int heart_message_unsent_onmedia=0x7f080637;
    /**
     * Another prefix with both shapes, back to back: balloon fields at 0x7f08063a to 0x7f08063d,
     * then message fields from 0x7f08063e to 0x7f080645, twelve consecutive values.
     */
    public static int hike_balloon_incoming_normal=0x7f08063a;
    public static int hike_balloon_incoming_normal_ext=0x7f08063b;
    public static int hike_balloon_outgoing_normal=0x7f08063c;
    public static int hike_balloon_outgoing_normal_ext=0x7f08063d;
    public static int hike_message_got_read_receipt_from_target=0x7f08063e;
    public static int hike_message_got_read_receipt_from_target_onmedia=0x7f08063f;
    public static int hike_message_got_receipt_from_server=0x7f080640;
    public static int hike_message_got_receipt_from_server_onmedia=0x7f080641;
    public static int hike_message_got_receipt_from_target=0x7f080642;
    public static int hike_message_got_receipt_from_target_onmedia=0x7f080643;
    public static int hike_message_unsent=0x7f080644;
    public static int hike_message_unsent_onmedia=0x7f080645;
    /**
     * Starts at 0x7f080682. Between hike's last value, 0x7f080645, and this one lie 0x7f080681 -
     * 0x7f080646 + 1 = 60 values that no field here uses.
     */
    public static int icecream_message_got_read_receipt_from_target=0x7f080682;
    public static int icecream_message_got_read_receipt_from_target_onmedia=0x7f080683;
    public static int icecream_message_got_receipt_from_server=0x7f080684;
    public static int icecream_message_got_receipt_from_server_onmedia=0x7f080685;
    public static int icecream_message_got_receipt_from_target=0x7f080686;
    public static int icecream_message_got_receipt_from_target_onmedia=0x7f080687;
    public static int icecream_message_unsent=0x7f080688;
    public static int icecream_message_unsent_onmedia=0x7f080689;
    /**
     * The ilkhang balloon set starts at 0x7f0806ab, well past icecream's last id,
     * 0x7f080689.
     */
    public static int ilkhang_balloon_incoming_normal=0x7f0806ab;
    public static int ilkhang_balloon_incoming_normal_ext=0x7f0806ac;
    public static int ilkhang_balloon_outgoing_normal=0x7f0806ad;
    public static int ilkhang_balloon_outgoing_normal_ext=0x7f0806ae;
    /**
     * Runs 0x7f0806b1 to 0x7f0806b4; the ilkhang fields above end at 0x7f0806ae, leaving
     * 0x7f0806af and 0x7f0806b0 unused.
     */
    public static int in_balloon_incoming_normal=0x7f0806b1;
    public static int in_balloon_incoming_normal_ext=0x7f0806b2;
    public static int in_balloon_outgoing_normal=0x7f0806b3;
    public static int in_balloon_outgoing_normal_ext=0x7f0806b4;
    /**
     * Runs 0x7f0806b6 to 0x7f0806bd; the prefix in_ sorts before inbox because the underscore
     * comes before b, matching the value order.
     */
    public static int inbox_message_got_read_receipt_from_target=0x7f0806b6;
    public static int inbox_message_got_read_receipt_from_target_onmedia=0x7f0806b7;
    public static int inbox_message_got_receipt_from_server=0x7f0806b8;
    public static int inbox_message_got_receipt_from_server_onmedia=0x7f0806b9;
    public static int inbox_message_got_receipt_from_target=0x7f0806ba;
    public static int inbox_message_got_receipt_from_target_onmedia=0x7f0806bb;
    public static int inbox_message_unsent=0x7f0806bc;
    public static int inbox_message_unsent_onmedia=0x7f0806bd;
    /**
     * Runs 0x7f0806bf to 0x7f0806c6, with 0x7f0806be unused before it.
     */
    public static int insect_message_got_read_receipt_from_target=0x7f0806bf;
    public static int insect_message_got_read_receipt_from_target_onmedia=0x7f0806c0;
    public static int insect_message_got_receipt_from_server=0x7f0806c1;
    public static int insect_message_got_receipt_from_server_onmedia=0x7f0806c2;
    public static int insect_message_got_receipt_from_target=0x7f0806c3;
    public static int insect_message_got_receipt_from_target_onmedia=0x7f0806c4;
    public static int insect_message_unsent=0x7f0806c5;
    public static int insect_message_unsent_onmedia=0x7f0806c6;
    /**
     * Runs 0x7f0806c9 to 0x7f0806cc. ios below is listed after ios11 because the underscore sorts
     * after the digit 1, and its values are higher too; the two prefixes hold different shapes,
     * four balloon fields here and eight message fields there.
     */
    public static int ios11_balloon_incoming_normal=0x7f0806c9;
    public static int ios11_balloon_incoming_normal_ext=0x7f0806ca;
    public static int ios11_balloon_outgoing_normal=0x7f0806cb;
    public static int ios11_balloon_outgoing_normal_ext=0x7f0806cc;
    /**
     * Starts at 0x7f0806d1, with 0x7f0806cd to 0x7f0806d0 unused after ios11. It is separate from
     * rcios11 further down, whose values begin at 0x7f080814.
     */
    public static int ios_message_got_read_receipt_from_target=0x7f0806d1;
    public static int ios_message_got_read_receipt_from_target_onmedia=0x7f0806d2;
    public static int ios_message_got_receipt_from_server=0x7f0806d3;
    public static int ios_message_got_receipt_from_server_onmedia=0x7f0806d4;
    public static int ios_message_got_receipt_from_target=0x7f0806d5;
    public static int ios_message_got_receipt_from_target_onmedia=0x7f0806d6;
    public static int ios_message_unsent=0x7f0806d7;
    public static int ios_message_unsent_onmedia=0x7f0806d8;
    /**
     * Runs 0x7f0806dd to 0x7f0806e4, and jessy begins at 0x7f0806e5 with no gap, so the two groups
     * form sixteen consecutive values.
     */
    public static int jalopy_message_got_read_receipt_from_target=0x7f0806dd;
    public static int jalopy_message_got_read_receipt_from_target_onmedia=0x7f0806de;
    public static int jalopy_message_got_receipt_from_server=0x7f0806df;
    public static int jalopy_message_got_receipt_from_server_onmedia=0x7f0806e0;
    public static int jalopy_message_got_receipt_from_target=0x7f0806e1;
    public static int jalopy_message_got_receipt_from_target_onmedia=0x7f0806e2;
    public static int jalopy_message_unsent=0x7f0806e3;
    public static int jalopy_message_unsent_onmedia=0x7f0806e4;
    public static int jessy_message_got_read_receipt_from_target=0x7f0806e5;
    public static int jessy_message_got_read_receipt_from_target_onmedia=0x7f0806e6;
    public static int jessy_message_got_receipt_from_server=0x7f0806e7;
    public static int jessy_message_got_receipt_from_server_onmedia=0x7f0806e8;
    public static int jessy_message_got_receipt_from_target=0x7f0806e9;
    public static int jessy_message_got_receipt_from_target_onmedia=0x7f0806ea;
    public static int jessy_message_unsent=0x7f0806eb;
    public static int jessy_message_unsent_onmedia=0x7f0806ec;
    /**
     * Starts at 0x7f0806f0, with three unused values, 0x7f0806ed to 0x7f0806ef, after jessy.
     */
    public static int joaquins_message_got_read_receipt_from_target=0x7f0806f0;
    public static int joaquins_message_got_read_receipt_from_target_onmedia=0x7f0806f1;
    public static int joaquins_message_got_receipt_from_server=0x7f0806f2;
    public static int joaquins_message_got_receipt_from_server_onmedia=0x7f0806f3;
    public static int joaquins_message_got_receipt_from_target=0x7f0806f4;
    public static int joaquins_message_got_receipt_from_target_onmedia=0x7f0806f5;
    public static int joaquins_message_unsent=0x7f0806f6;
    public static int joaquins_message_unsent_onmedia=0x7f0806f7;
    /**
     * Runs 0x7f0806f9 to 0x7f080700; the step from unsent 0x7f0806ff to unsent_onmedia 0x7f080700
     * is still one.
     */
    public static int joker_message_got_read_receipt_from_target=0x7f0806f9;
    public static int joker_message_got_read_receipt_from_target_onmedia=0x7f0806fa;
    public static int joker_message_got_receipt_from_server=0x7f0806fb;
    public static int joker_message_got_receipt_from_server_onmedia=0x7f0806fc;
    public static int joker_message_got_receipt_from_target=0x7f0806fd;
    public static int joker_message_got_receipt_from_target_onmedia=0x7f0806fe;
    public static int joker_message_unsent=0x7f0806ff;
    public static int joker_message_unsent_onmedia=0x7f080700;
    /**
     * kitty also has both shapes, contiguous: balloon fields at 0x7f080702 to 0x7f080705, message
     * fields from 0x7f080706 to 0x7f08070d.
     */
    public static int kitty_balloon_incoming_normal=0x7f080702;
    public static int kitty_balloon_incoming_normal_ext=0x7f080703;
    public static int kitty_balloon_outgoing_normal=0x7f080704;
    public static int kitty_balloon_outgoing_normal_ext=0x7f080705;
    public static int kitty_message_got_read_receipt_from_target=0x7f080706;
    public static int kitty_message_got_read_receipt_from_target_onmedia=0x7f080707;
    public static int kitty_message_got_receipt_from_server=0x7f080708;
    public static int kitty_message_got_receipt_from_server_onmedia=0x7f080709;
    public static int kitty_message_got_receipt_from_target=0x7f08070a;
    public static int kitty_message_got_receipt_from_target_onmedia=0x7f08070b;
    public static int kitty_message_unsent=0x7f08070c;
    public static int kitty_message_unsent_onmedia=0x7f08070d;
    /**
     * Starts at 0x7f080716; the eight values 0x7f08070e to 0x7f080715 after kitty are unused.
     */
    public static int letter_message_got_read_receipt_from_target=0x7f080716;
    public static int letter_message_got_read_receipt_from_target_onmedia=0x7f080717;
    public static int letter_message_got_receipt_from_server=0x7f080718;
    public static int letter_message_got_receipt_from_server_onmedia=0x7f080719;
    public static int letter_message_got_receipt_from_target=0x7f08071a;
    public static int letter_message_got_receipt_from_target_onmedia=0x7f08071b;
    public static int letter_message_unsent=0x7f08071c;
    public static int letter_message_unsent_onmedia=0x7f08071d;
    /**
     * Runs 0x7f08071f to 0x7f080726, one past an unused 0x7f08071e.
     */
    public static int like_message_got_read_receipt_from_target=0x7f08071f;
    public static int like_message_got_read_receipt_from_target_onmedia=0x7f080720;
    public static int like_message_got_receipt_from_server=0x7f080721;
    public static int like_message_got_receipt_from_server_onmedia=0x7f080722;
    public static int like_message_got_receipt_from_target=0x7f080723;
    public static int like_message_got_receipt_from_target_onmedia=0x7f080724;
    public static int like_message_unsent=0x7f080725;
    public static int like_message_unsent_onmedia=0x7f080726;
    /**
     * Runs 0x7f080728 to 0x7f08072b, with 0x7f080727 unused after like.
     */
    public static int line_balloon_incoming_normal=0x7f080728;
    public static int line_balloon_incoming_normal_ext=0x7f080729;
    public static int line_balloon_outgoing_normal=0x7f08072a;
    public static int line_balloon_outgoing_normal_ext=0x7f08072b;
    /**
     * Starts at 0x7f080738; twelve values, 0x7f08072c to 0x7f080737, lie unused after line.
     */
    public static int love_message_got_read_receipt_from_target=0x7f080738;
    public static int love_message_got_read_receipt_from_target_onmedia=0x7f080739;
    public static int love_message_got_receipt_from_server=0x7f08073a;
    public static int love_message_got_receipt_from_server_onmedia=0x7f08073b;
    public static int love_message_got_receipt_from_target=0x7f08073c;
    public static int love_message_got_receipt_from_target_onmedia=0x7f08073d;
    public static int love_message_unsent=0x7f08073e;
    public static int love_message_unsent_onmedia=0x7f08073f;
    /**
     * Starts at 0x7f080748 after eight unused values, 0x7f080740 to 0x7f080747.
     */
    public static int material_message_got_read_receipt_from_target=0x7f080748;
    public static int material_message_got_read_receipt_from_target_onmedia=0x7f080749;
    public static int material_message_got_receipt_from_server=0x7f08074a;
    public static int material_message_got_receipt_from_server_onmedia=0x7f08074b;
    public static int material_message_got_receipt_from_target=0x7f08074c;
    public static int material_message_got_receipt_from_target_onmedia=0x7f08074d;
    public static int material_message_unsent=0x7f08074e;
    public static int material_message_unsent_onmedia=0x7f08074f;
    /**
     * Sorts between material and materialv2 because i comes before v, and its values sit between
     * theirs too: material ends at 0x7f08074f, this set runs 0x7f080751 to 0x7f080754, and
     * materialv2 starts at 0x7f080756.
     */
    public static int materialized_balloon_incoming_normal=0x7f080751;
    public static int materialized_balloon_incoming_normal_ext=0x7f080752;
    public static int materialized_balloon_outgoing_normal=0x7f080753;
    public static int materialized_balloon_outgoing_normal_ext=0x7f080754;
    public static int materialv2_message_got_read_receipt_from_target=0x7f080756;
    public static int materialv2_message_got_read_receipt_from_target_onmedia=0x7f080757;
    public static int materialv2_message_got_receipt_from_server=0x7f080758;
    public static int materialv2_message_got_receipt_from_server_onmedia=0x7f080759;
    public static int materialv2_message_got_receipt_from_target=0x7f08075a;
    public static int materialv2_message_got_receipt_from_target_onmedia=0x7f08075b;
    public static int materialv2_message_unsent=0x7f08075c;
    public static int materialv2_message_unsent_onmedia=0x7f08075d;
    /**
     * Runs 0x7f08075f to 0x7f080762, with 0x7f08075e unused after materialv2.
     */
    public static int md_balloon_incoming_normal=0x7f08075f;
    public static int md_balloon_incoming_normal_ext=0x7f080760;
    public static int md_balloon_outgoing_normal=0x7f080761;
    public static int md_balloon_outgoing_normal_ext=0x7f080762;
    /**
     * Starts at 0x7f080764. messenger, mickeyhands and minions follow each other with no gaps,
     * forming 24 consecutive values up to 0x7f08077b.
     */
    public static int messenger_message_got_read_receipt_from_target=0x7f080764;
    public static int messenger_message_got_read_receipt_from_target_onmedia=0x7f080765;
    public static int messenger_message_got_receipt_from_server=0x7f080766;
    public static int messenger_message_got_receipt_from_server_onmedia=0x7f080767;
    public static int messenger_message_got_receipt_from_target=0x7f080768;
    public static int messenger_message_got_receipt_from_target_onmedia=0x7f080769;
    public static int messenger_message_unsent=0x7f08076a;
    public static int messenger_message_unsent_onmedia=0x7f08076b;
    public static int mickeyhands_message_got_read_receipt_from_target=0x7f08076c;
    public static int mickeyhands_message_got_read_receipt_from_target_onmedia=0x7f08076d;
    public static int mickeyhands_message_got_receipt_from_server=0x7f08076e;
    public static int mickeyhands_message_got_receipt_from_server_onmedia=0x7f08076f;
    public static int mickeyhands_message_got_receipt_from_target=0x7f080770;
    public static int mickeyhands_message_got_receipt_from_target_onmedia=0x7f080771;
    public static int mickeyhands_message_unsent=0x7f080772;
    public static int mickeyhands_message_unsent_onmedia=0x7f080773;
    public static int minions_message_got_read_receipt_from_target=0x7f080774;
    public static int minions_message_got_read_receipt_from_target_onmedia=0x7f080775;
    public static int minions_message_got_receipt_from_server=0x7f080776;
    public static int minions_message_got_receipt_from_server_onmedia=0x7f080777;
    public static int minions_message_got_receipt_from_target=0x7f080778;
    public static int minions_message_got_receipt_from_target_onmedia=0x7f080779;
    public static int minions_message_unsent=0x7f08077a;
    public static int minions_message_unsent_onmedia=0x7f08077b;
    /**
     * Runs 0x7f08077e to 0x7f080781, after two unused values, 0x7f08077c and 0x7f08077d.
     */
    public static int mood_balloon_incoming_normal=0x7f08077e;
    public static int mood_balloon_incoming_normal_ext=0x7f08077f;
    public static int mood_balloon_outgoing_normal=0x7f080780;
    public static int mood_balloon_outgoing_normal_ext=0x7f080781;
    /**
     * Starts at 0x7f080788 after six unused values. ney follows at 0x7f080790 directly after this
     * group's last value, 0x7f08078f.
     */
    public static int newwaca_message_got_read_receipt_from_target=0x7f080788;
    public static int newwaca_message_got_read_receipt_from_target_onmedia=0x7f080789;
    public static int newwaca_message_got_receipt_from_server=0x7f08078a;
    public static int newwaca_message_got_receipt_from_server_onmedia=0x7f08078b;
    public static int newwaca_message_got_receipt_from_target=0x7f08078c;
    public static int newwaca_message_got_receipt_from_target_onmedia=0x7f08078d;
    public static int newwaca_message_unsent=0x7f08078e;
    public static int newwaca_message_unsent_onmedia=0x7f08078f;
    public static int ney_message_got_read_receipt_from_target=0x7f080790;
    public static int ney_message_got_read_receipt_from_target_onmedia=0x7f080791;
    public static int ney_message_got_receipt_from_server=0x7f080792;
    public static int ney_message_got_receipt_from_server_onmedia=0x7f080793;
    public static int ney_message_got_receipt_from_target=0x7f080794;
    public static int ney_message_got_receipt_from_target_onmedia=0x7f080795;
    public static int ney_message_unsent=0x7f080796;
    public static int ney_message_unsent_onmedia=0x7f080797;
    /**
     * Runs 0x7f080799 to 0x7f0807a0, with 0x7f080798 unused after ney. nh_ sorts before nhsc
     * because the underscore comes before s.
     */
    public static int nh_message_got_read_receipt_from_target=0x7f080799;
    public static int nh_message_got_read_receipt_from_target_onmedia=0x7f08079a;
    public static int nh_message_got_receipt_from_server=0x7f08079b;
    public static int nh_message_got_receipt_from_server_onmedia=0x7f08079c;
    public static int nh_message_got_receipt_from_target=0x7f08079d;
    public static int nh_message_got_receipt_from_target_onmedia=0x7f08079e;
    public static int nh_message_unsent=0x7f08079f;
    public static int nh_message_unsent_onmedia=0x7f0807a0;
    /**
     * Runs 0x7f0807a2 to 0x7f0807a9, and nlmod2 continues at 0x7f0807aa with no gap.
     */
    public static int nhsc_message_got_read_receipt_from_target=0x7f0807a2;
    public static int nhsc_message_got_read_receipt_from_target_onmedia=0x7f0807a3;
    public static int nhsc_message_got_receipt_from_server=0x7f0807a4;
    public static int nhsc_message_got_receipt_from_server_onmedia=0x7f0807a5;
    public static int nhsc_message_got_receipt_from_target=0x7f0807a6;
    public static int nhsc_message_got_receipt_from_target_onmedia=0x7f0807a7;
    public static int nhsc_message_unsent=0x7f0807a8;
    public static int nhsc_message_unsent_onmedia=0x7f0807a9;
    public static int nlmod2_message_got_read_receipt_from_target=0x7f0807aa;
    public static int nlmod2_message_got_read_receipt_from_target_onmedia=0x7f0807ab;
    public static int nlmod2_message_got_receipt_from_server=0x7f0807ac;
    public static int nlmod2_message_got_receipt_from_server_onmedia=0x7f0807ad;
    public static int nlmod2_message_got_receipt_from_target=0x7f0807ae;
    public static int nlmod2_message_got_receipt_from_target_onmedia=0x7f0807af;
    public static int nlmod2_message_unsent=0x7f0807b0;
    public static int nlmod2_message_unsent_onmedia=0x7f0807b1;
    /**
     * A separate group from newwaca, at 0x7f0807b5 to 0x7f0807bc, after three unused values
     * following nlmod2.
     */
    public static int oldwaca_message_got_read_receipt_from_target=0x7f0807b5;
    public static int oldwaca_message_got_read_receipt_from_target_onmedia=0x7f0807b6;
    public static int oldwaca_message_got_receipt_from_server=0x7f0807b7;
    public static int oldwaca_message_got_receipt_from_server_onmedia=0x7f0807b8;
    public static int oldwaca_message_got_receipt_from_target=0x7f0807b9;
    public static int oldwaca_message_got_receipt_from_target_onmedia=0x7f0807ba;
    public static int oldwaca_message_unsent=0x7f0807bb;
    public static int oldwaca_message_unsent_onmedia=0x7f0807bc;
    /**
     * Starts at 0x7f0807c7; the ten values 0x7f0807bd to 0x7f0807c6 after oldwaca belong to no
     * field.
     */
    public static int pacman_message_got_read_receipt_from_target=0x7f0807c7;
    public static int pacman_message_got_read_receipt_from_target_onmedia=0x7f0807c8;
    public static int pacman_message_got_receipt_from_server=0x7f0807c9;
    public static int pacman_message_got_receipt_from_server_onmedia=0x7f0807ca;
    public static int pacman_message_got_receipt_from_target=0x7f0807cb;
    public static int pacman_message_got_receipt_from_target_onmedia=0x7f0807cc;
    public static int pacman_message_unsent=0x7f0807cd;
    public static int pacman_message_unsent_onmedia=0x7f0807ce;
    /**
     * Starts at 0x7f0807d7 after eight unused values. pix, pointer, pokemon and pony then abut,
     * covering 0x7f0807f6 - 0x7f0807d7 + 1 = 32 consecutive values.
     */
    public static int pix_message_got_read_receipt_from_target=0x7f0807d7;
    public static int pix_message_got_read_receipt_from_target_onmedia=0x7f0807d8;
    public static int pix_message_got_receipt_from_server=0x7f0807d9;
    public static int pix_message_got_receipt_from_server_onmedia=0x7f0807da;
    public static int pix_message_got_receipt_from_target=0x7f0807db;
    public static int pix_message_got_receipt_from_target_onmedia=0x7f0807dc;
    public static int pix_message_unsent=0x7f0807dd;
    public static int pix_message_unsent_onmedia=0x7f0807de;
    public static int pointer_message_got_read_receipt_from_target=0x7f0807df;
    public static int pointer_message_got_read_receipt_from_target_onmedia=0x7f0807e0;
    public static int pointer_message_got_receipt_from_server=0x7f0807e1;
    public static int pointer_message_got_receipt_from_server_onmedia=0x7f0807e2;
    public static int pointer_message_got_receipt_from_target=0x7f0807e3;
    public static int pointer_message_got_receipt_from_target_onmedia=0x7f0807e4;
    public static int pointer_message_unsent=0x7f0807e5;
    public static int pointer_message_unsent_onmedia=0x7f0807e6;
    public static int pokemon_message_got_read_receipt_from_target=0x7f0807e7;
    public static int pokemon_message_got_read_receipt_from_target_onmedia=0x7f0807e8;
    public static int pokemon_message_got_receipt_from_server=0x7f0807e9;
    public static int pokemon_message_got_receipt_from_server_onmedia=0x7f0807ea;
    public static int pokemon_message_got_receipt_from_target=0x7f0807eb;
    public static int pokemon_message_got_receipt_from_target_onmedia=0x7f0807ec;
    public static int pokemon_message_unsent=0x7f0807ed;
    public static int pokemon_message_unsent_onmedia=0x7f0807ee;
    public static int pony_message_got_read_receipt_from_target=0x7f0807ef;
    public static int pony_message_got_read_receipt_from_target_onmedia=0x7f0807f0;
    public static int pony_message_got_receipt_from_server=0x7f0807f1;
    public static int pony_message_got_receipt_from_server_onmedia=0x7f0807f2;
    public static int pony_message_got_receipt_from_target=0x7f0807f3;
    public static int pony_message_got_receipt_from_target_onmedia=0x7f0807f4;
    public static int pony_message_unsent=0x7f0807f5;
    public static int pony_message_unsent_onmedia=0x7f0807f6;
    /**
     * Runs 0x7f0807f8 to 0x7f0807fb, with 0x7f0807f7 unused after pony.
     */
    public static int popzup_balloon_incoming_normal=0x7f0807f8;
    public static int popzup_balloon_incoming_normal_ext=0x7f0807f9;
    public static int popzup_balloon_outgoing_normal=0x7f0807fa;
    public static int popzup_balloon_outgoing_normal_ext=0x7f0807fb;
    /**
     * Runs 0x7f0807fd to 0x7f080804, one past an unused 0x7f0807fc.
     */
    public static int quinn_message_got_read_receipt_from_target=0x7f0807fd;
    public static int quinn_message_got_read_receipt_from_target_onmedia=0x7f0807fe;
    public static int quinn_message_got_receipt_from_server=0x7f0807ff;
    public static int quinn_message_got_receipt_from_server_onmedia=0x7f080800;
    public static int quinn_message_got_receipt_from_target=0x7f080801;
    public static int quinn_message_got_receipt_from_target_onmedia=0x7f080802;
    public static int quinn_message_unsent=0x7f080803;
    public static int quinn_message_unsent_onmedia=0x7f080804;
    /**
     * Runs 0x7f080806 to 0x7f080809. rcburbuja5 below starts at 0x7f08080b, so the two balloon
     * sets are separated by one unused value, 0x7f08080a.
     */
    public static int rcburbuja2_balloon_incoming_normal=0x7f080806;
    public static int rcburbuja2_balloon_incoming_normal_ext=0x7f080807;
    public static int rcburbuja2_balloon_outgoing_normal=0x7f080808;
    public static int rcburbuja2_balloon_outgoing_normal_ext=0x7f080809;
    public static int rcburbuja5_balloon_incoming_normal=0x7f08080b;
    public static int rcburbuja5_balloon_incoming_normal_ext=0x7f08080c;
    public static int rcburbuja5_balloon_outgoing_normal=0x7f08080d;
    public static int rcburbuja5_balloon_outgoing_normal_ext=0x7f08080e;
    /**
     * Starts at 0x7f080814 after five unused values, 0x7f08080f to 0x7f080813. It is separate from
     * ios11, whose four balloon fields sit at 0x7f0806c9 to 0x7f0806cc.
     */
    public static int rcios11_message_got_read_receipt_from_target=0x7f080814;
    public static int rcios11_message_got_read_receipt_from_target_onmedia=0x7f080815;
    public static int rcios11_message_got_receipt_from_server=0x7f080816;
    public static int rcios11_message_got_receipt_from_server_onmedia=0x7f080817;
    public static int rcios11_message_got_receipt_from_target=0x7f080818;
    public static int rcios11_message_got_receipt_from_target_onmedia=0x7f080819;
    public static int rcios11_message_unsent=0x7f08081a;
    public static int rcios11_message_unsent_onmedia=0x7f08081b;
    /**
     * Runs 0x7f080821 to 0x7f080824 after five unused values, 0x7f08081c to 0x7f080820.
     */
    public static int rounded_balloon_incoming_normal=0x7f080821;
    public static int rounded_balloon_incoming_normal_ext=0x7f080822;
    public static int rounded_balloon_outgoing_normal=0x7f080823;
    public static int rounded_balloon_outgoing_normal_ext=0x7f080824;
    /**
     * Runs 0x7f080828 to 0x7f08082f, and seasons starts at 0x7f080830 with no gap.
     */
    public static int sc_message_got_read_receipt_from_target=0x7f080828;
    public static int sc_message_got_read_receipt_from_target_onmedia=0x7f080829;
    public static int sc_message_got_receipt_from_server=0x7f08082a;
    public static int sc_message_got_receipt_from_server_onmedia=0x7f08082b;
    public static int sc_message_got_receipt_from_target=0x7f08082c;
    public static int sc_message_got_receipt_from_target_onmedia=0x7f08082d;
    public static int sc_message_unsent=0x7f08082e;
    public static int sc_message_unsent_onmedia=0x7f08082f;
    /**
     * By name it falls between sc and seasons, but its values, 0x7f080497 to 0x7f08049e, sit just
     * above the 3d2 group at the top of the range. Listing order and value order therefore
     * disagree here: sorted by value, sdot comes second, right after 3d2 and before alien.
     */
    public static int sdot_message_got_read_receipt_from_target=0x7f080497;
    public static int sdot_message_got_read_receipt_from_target_onmedia=0x7f080498;
    public static int sdot_message_got_receipt_from_server=0x7f080499;
    public static int sdot_message_got_receipt_from_server_onmedia=0x7f08049a;
    public static int sdot_message_got_receipt_from_target=0x7f08049b;
    public static int sdot_message_got_receipt_from_target_onmedia=0x7f08049c;
    public static int sdot_message_unsent=0x7f08049d;
    public static int sdot_message_unsent_onmedia=0x7f08049e;
    /**
     * Follows sc's last value, 0x7f08082f, directly, so seasons is not affected by the sdot fields
     * listed just above it.
     */
    public static int seasons_message_got_read_receipt_from_target=0x7f080830;
    public static int seasons_message_got_read_receipt_from_target_onmedia=0x7f080831;
    public static int seasons_message_got_receipt_from_server=0x7f080832;
    public static int seasons_message_got_receipt_from_server_onmedia=0x7f080833;
    public static int seasons_message_got_receipt_from_target=0x7f080834;
    public static int seasons_message_got_receipt_from_target_onmedia=0x7f080835;
    public static int seasons_message_unsent=0x7f080836;
    public static int seasons_message_unsent_onmedia=0x7f080837;
    /**
     * Runs 0x7f080839 to 0x7f080840, and star and sticker follow with no gaps, up to 0x7f080850.
     */
    public static int smail_message_got_read_receipt_from_target=0x7f080839;
    public static int smail_message_got_read_receipt_from_target_onmedia=0x7f08083a;
    public static int smail_message_got_receipt_from_server=0x7f08083b;
    public static int smail_message_got_receipt_from_server_onmedia=0x7f08083c;
    public static int smail_message_got_receipt_from_target=0x7f08083d;
    public static int smail_message_got_receipt_from_target_onmedia=0x7f08083e;
    public static int smail_message_unsent=0x7f08083f;
    public static int smail_message_unsent_onmedia=0x7f080840;
    public static int star_message_got_read_receipt_from_target=0x7f080841;
    public static int star_message_got_read_receipt_from_target_onmedia=0x7f080842;
    public static int star_message_got_receipt_from_server=0x7f080843;
    public static int star_message_got_receipt_from_server_onmedia=0x7f080844;
    public static int star_message_got_receipt_from_target=0x7f080845;
    public static int star_message_got_receipt_from_target_onmedia=0x7f080846;
    public static int star_message_unsent=0x7f080847;
    public static int star_message_unsent_onmedia=0x7f080848;
    public static int sticker_message_got_read_receipt_from_target=0x7f080849;
    public static int sticker_message_got_read_receipt_from_target_onmedia=0x7f08084a;
    public static int sticker_message_got_receipt_from_server=0x7f08084b;
    public static int sticker_message_got_receipt_from_server_onmedia=0x7f08084c;
    public static int sticker_message_got_receipt_from_target=0x7f08084d;
    public static int sticker_message_got_receipt_from_target_onmedia=0x7f08084e;
    public static int sticker_message_unsent=0x7f08084f;
    public static int sticker_message_unsent_onmedia=0x7f080850;
    /**
     * By name it comes between sticker and switchme, but its values, 0x7f080915 to 0x7f08091c, are
     * higher than every other value in the class, including x's last, 0x7f0808c3. Sorted by value,
     * stockorg comes last.
     */
    public static int stockorg_message_got_read_receipt_from_target=0x7f080915;
    public static int stockorg_message_got_read_receipt_from_target_onmedia=0x7f080916;
    public static int stockorg_message_got_receipt_from_server=0x7f080917;
    public static int stockorg_message_got_receipt_from_server_onmedia=0x7f080918;
    public static int stockorg_message_got_receipt_from_target=0x7f080919;
    public static int stockorg_message_got_receipt_from_target_onmedia=0x7f08091a;
    public static int stockorg_message_unsent=0x7f08091b;
    public static int stockorg_message_unsent_onmedia=0x7f08091c;
    /**
     * Follows sticker, which ends at 0x7f080850, with only 0x7f080851 unused between them, and
     * runs to 0x7f080859.
     */
    public static int switchme_message_got_read_receipt_from_target=0x7f080852;
    public static int switchme_message_got_read_receipt_from_target_onmedia=0x7f080853;
    public static int switchme_message_got_receipt_from_server=0x7f080854;
    public static int switchme_message_got_receipt_from_server_onmedia=0x7f080855;
    public static int switchme_message_got_receipt_from_target=0x7f080856;
    public static int switchme_message_got_receipt_from_target_onmedia=0x7f080857;
    public static int switchme_message_unsent=0x7f080858;
    public static int switchme_message_unsent_onmedia=0x7f080859;
    /**
     * Runs 0x7f08085c to 0x7f080863 after two unused values.
     */
    public static int tb_message_got_read_receipt_from_target=0x7f08085c;
    public static int tb_message_got_read_receipt_from_target_onmedia=0x7f08085d;
    public static int tb_message_got_receipt_from_server=0x7f08085e;
    public static int tb_message_got_receipt_from_server_onmedia=0x7f08085f;
    public static int tb_message_got_receipt_from_target=0x7f080860;
    public static int tb_message_got_receipt_from_target_onmedia=0x7f080861;
    public static int tb_message_unsent=0x7f080862;
    public static int tb_message_unsent_onmedia=0x7f080863;
    /**
     * Runs 0x7f080865 to 0x7f080868; textra below starts at 0x7f08086b, two values later.
     */
    public static int telegram_balloon_incoming_normal=0x7f080865;
    public static int telegram_balloon_incoming_normal_ext=0x7f080866;
    public static int telegram_balloon_outgoing_normal=0x7f080867;
    public static int telegram_balloon_outgoing_normal_ext=0x7f080868;
    public static int textra_balloon_incoming_normal=0x7f08086b;
    public static int textra_balloon_incoming_normal_ext=0x7f08086c;
    public static int textra_balloon_outgoing_normal=0x7f08086d;
    public static int textra_balloon_outgoing_normal_ext=0x7f08086e;
    /**
     * Runs 0x7f080870 to 0x7f080877, with 0x7f08086f unused after textra.
     */
    public static int traffic_message_got_read_receipt_from_target=0x7f080870;
    public static int traffic_message_got_read_receipt_from_target_onmedia=0x7f080871;
    public static int traffic_message_got_receipt_from_server=0x7f080872;
    public static int traffic_message_got_receipt_from_server_onmedia=0x7f080873;
    public static int traffic_message_got_receipt_from_target=0x7f080874;
    public static int traffic_message_got_receipt_from_target_onmedia=0x7f080875;
    public static int traffic_message_unsent=0x7f080876;
    public static int traffic_message_unsent_onmedia=0x7f080877;
    /**
     * Runs 0x7f080879 to 0x7f08087c, one past an unused 0x7f080878.
     */
    public static int trans_balloon_incoming_normal=0x7f080879;
    public static int trans_balloon_incoming_normal_ext=0x7f08087a;
    public static int trans_balloon_outgoing_normal=0x7f08087b;
    public static int trans_balloon_outgoing_normal_ext=0x7f08087c;
    /**
     * Starts at 0x7f080882 after five unused values, 0x7f08087d to 0x7f080881.
     */
    public static int treble_message_got_read_receipt_from_target=0x7f080882;
    public static int treble_message_got_read_receipt_from_target_onmedia=0x7f080883;
    public static int treble_message_got_receipt_from_server=0x7f080884;
    public static int treble_message_got_receipt_from_server_onmedia=0x7f080885;
    public static int treble_message_got_receipt_from_target=0x7f080886;
    public static int treble_message_got_receipt_from_target_onmedia=0x7f080887;
    public static int treble_message_unsent=0x7f080888;
    public static int treble_message_unsent_onmedia=0x7f080889;
    /**
     * twitter has both shapes back to back, like bbm, hike and kitty: balloon fields at 0x7f08088b
     * to 0x7f08088e, message fields from 0x7f08088f to 0x7f080896.
     */
    public static int twitter_balloon_incoming_normal=0x7f08088b;
    public static int twitter_balloon_incoming_normal_ext=0x7f08088c;
    public static int twitter_balloon_outgoing_normal=0x7f08088d;
    public static int twitter_balloon_outgoing_normal_ext=0x7f08088e;
    public static int twitter_message_got_read_receipt_from_target=0x7f08088f;
    public static int twitter_message_got_read_receipt_from_target_onmedia=0x7f080890;
    public static int twitter_message_got_receipt_from_server=0x7f080891;
    public static int twitter_message_got_receipt_from_server_onmedia=0x7f080892;
    public static int twitter_message_got_receipt_from_target=0x7f080893;
    public static int twitter_message_got_receipt_from_target_onmedia=0x7f080894;
    public static int twitter_message_unsent=0x7f080895;
    public static int twitter_message_unsent_onmedia=0x7f080896;
    /**
     * Starts at 0x7f08089f; the eight values 0x7f080897 to 0x7f08089e after twitter are unused.
     */
    public static int walb_balloon_incoming_normal=0x7f08089f;
    public static int walb_balloon_incoming_normal_ext=0x7f0808a0;
    public static int walb_balloon_outgoing_normal=0x7f0808a1;
    public static int walb_balloon_outgoing_normal_ext=0x7f0808a2;
    /**
     * Runs 0x7f0808a4 to 0x7f0808a7, with 0x7f0808a3 unused after walb.
     */
    public static int wapaper_balloon_incoming_normal=0x7f0808a4;
    public static int wapaper_balloon_incoming_normal_ext=0x7f0808a5;
    public static int wapaper_balloon_outgoing_normal=0x7f0808a6;
    public static int wapaper_balloon_outgoing_normal_ext=0x7f0808a7;
    /**
     * Runs 0x7f0808a9 to 0x7f0808b0, one past an unused 0x7f0808a8.
     */
    public static int wbg_message_got_read_receipt_from_target=0x7f0808a9;
    public static int wbg_message_got_read_receipt_from_target_onmedia=0x7f0808aa;
    public static int wbg_message_got_receipt_from_server=0x7f0808ab;
    public static int wbg_message_got_receipt_from_server_onmedia=0x7f0808ac;
    public static int wbg_message_got_receipt_from_target=0x7f0808ad;
    public static int wbg_message_got_receipt_from_target_onmedia=0x7f0808ae;
    public static int wbg_message_unsent=0x7f0808af;
    public static int wbg_message_unsent_onmedia=0x7f0808b0;
    /**
     * Runs 0x7f0808b5 to 0x7f0808b8 after four unused values, 0x7f0808b1 to 0x7f0808b4.
     */
    public static int win_balloon_incoming_normal=0x7f0808b5;
    public static int win_balloon_incoming_normal_ext=0x7f0808b6;
    public static int win_balloon_outgoing_normal=0x7f0808b7;
    public static int win_balloon_outgoing_normal_ext=0x7f0808b8;
    /**
     * Starts at 0x7f0808bc after three unused values and keeps the standard eight-field order.
     */
    public static int x_message_got_read_receipt_from_target=0x7f0808bc;
    public static int x_message_got_read_receipt_from_target_onmedia=0x7f0808bd;
    public static int x_message_got_receipt_from_server=0x7f0808be;
    public static int x_message_got_receipt_from_server_onmedia=0x7f0808bf;
    public static int x_message_got_receipt_from_target=0x7f0808c0;
    public static int x_message_got_receipt_from_target_onmedia=0x7f0808c1;
    public static int x_message_unsent=0x7f0808c2;
    /**
     * At 0x7f0808c3, the last field declared and the highest value among the groups listed in
     * value order; only the stockorg fields hold larger values.
     */
    public static int x_message_unsent_onmedia=0x7f0808c3;


}
