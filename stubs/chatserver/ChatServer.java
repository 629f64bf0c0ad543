// Stand-in for the chat server, which can't be had: it records each stanza the app sends
// (read receipts, replies) in the order sent, and logs it.
package chatserver;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class ChatServer {
    private static final ChatServer INSTANCE = new ChatServer();
    private final List<Stanza> sent = new ArrayList<>();

    public static ChatServer getInstance() {
        return INSTANCE;
    }

    public synchronized void send(Stanza stanza) {
        sent.add(stanza);
        Log.i("chatserver", "sent " + stanza);
    }

    /** What the app has sent so far. */
    public synchronized List<Stanza> getSent() {
        return new ArrayList<>(sent);
    }

    /**
     * One stanza: its type ("read", "message"), the chat, the participant, the message id, a text and the id of
     * the message it quotes.
     */
    public static final class Stanza {
        public final String type, to, participant, id, body, quoted;

        public Stanza(String type, String to, String participant, String id, String body) {
            this(type, to, participant, id, body, null);
        }

        public Stanza(String type, String to, String participant, String id, String body, String quoted) {
            this.type = type;
            this.to = to;
            this.participant = participant;
            this.id = id;
            this.body = body;
            this.quoted = quoted;
        }

        @Override
        public String toString() {
            return type + " to=" + to + " participant=" + participant + " id=" + id + (body == null ? "" : " body=" + body)
                    + (quoted == null ? "" : " quoted=" + quoted);
        }
    }
}
