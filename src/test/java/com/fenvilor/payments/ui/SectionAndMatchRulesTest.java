/*
 * Checks two rules behind the payments screens without opening any screen. The first is how
 * TransactionSectionizer sections compare and are titled by calendar day. The second is how
 * SearchMatcher splits a query into terms and matches every term against text.
 */
package com.fenvilor.payments.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.fenvilor.LocaleSettings;
import com.fenvilor.util.SearchMatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SectionAndMatchRulesTest {
    private final LocaleSettings strings = LocaleSettings.getInstance();

    /**
     * Builds a section from both the day of year and a calendar set to midnight of that date,
     * counted back from now.
     */
    private TransactionSectionizer.TransactionSection section(int daysAgo) {
        Calendar when = Calendar.getInstance();
        when.add(Calendar.DAY_OF_YEAR, -daysAgo);
        return new TransactionSectionizer.TransactionSection(strings, when.get(Calendar.DAY_OF_YEAR),
                new GregorianCalendar(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH)));
    }

    @Test
    public void sectionsAreDaysHeadedTodayYesterdayOrTheDate() {
        assertEquals(section(0), section(0));
        assertNotEquals(section(0), section(1));
        // 366 days back always falls in an earlier year, so equality must also weigh the year.
        assertNotEquals(section(1), section(366));
        assertEquals("Today", section(0).toString());
        assertEquals("Yesterday", section(1).toString());
        // Days before yesterday are titled with the full written date.
        assertEquals("January 5, 2020", new TransactionSectionizer.TransactionSection(strings, 5,
                new GregorianCalendar(2020, Calendar.JANUARY, 5)).toString());
    }

    @Test
    public void termsMustEachBeginAWordOfTheText() {
        // Terms are split on any whitespace and lowercased, and blanks are dropped, so an
        // all-space query yields no terms.
        assertEquals(List.of("bob", "taxi"), SearchMatcher.parseTerms("  Bob\tTAXI ", strings));
        assertTrue(SearchMatcher.parseTerms("   ", strings).isEmpty());
        // Each term must begin some word; "bob" still counts after an opening parenthesis, and
        // term order does not matter.
        assertTrue(SearchMatcher.matches("Taxi back (Bob)", List.of("bob", "ta"), strings));
        assertFalse(SearchMatcher.matches("Taxi back", List.of("taxi", "bob"), strings));
        // Every term must match, and a match in the middle of a word does not count; null text
        // never matches.
        assertFalse(SearchMatcher.matches("Alice Brown", List.of("ice"), strings));
        assertFalse(SearchMatcher.matches(null, List.of("a"), strings));
    }
}
