INSERT INTO wa_contacts (jid, display_name) VALUES ('34600000000@s.whatsapp.net', 'Ana');
INSERT INTO messages (key_remote_jid, key_from_me, key_id, timestamp, media_wa_type, media_name, media_caption) VALUES ('34600000000@s.whatsapp.net', 0, 'm1', 1, 1, 'FenviLor/Media/a.jpg', 'beach');
INSERT INTO messages (key_remote_jid, key_from_me, key_id, timestamp, media_wa_type, media_name) VALUES ('34600000000@s.whatsapp.net', 1, 'm2', 2, 1, 'FenviLor/Media/b.jpg');
INSERT INTO messages (key_remote_jid, key_from_me, key_id, timestamp, media_wa_type, media_name, media_duration) VALUES ('34600000000@s.whatsapp.net', 0, 'm3', 3, 3, 'FenviLor/Media/c.mp4', 42);
INSERT INTO messages (key_remote_jid, key_from_me, key_id, timestamp, data, starred) VALUES ('34600000000@s.whatsapp.net', 0, 'm4', 4, 'hello', 1);
