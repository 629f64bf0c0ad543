/*
 * Groups the payment history by calendar day: each TransactionSection stands for one midnight and
 * counts the payments shown on it. A section names itself as today, yesterday or a long date in
 * the settings' locale. That name is worked out against the device's current date each time
 * toString runs.
 */
package com.fenvilor.payments.ui;

import com.fenvilor.LocaleSettings;
import com.fenvilor.R;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;

/** The days the payment history is grouped by. */
public class TransactionSectionizer {
    public final LocaleSettings strings;

    public TransactionSectionizer(LocaleSettings strings) {
        this.strings = strings;
    }

    /** One day of the history and how many of the shown payments fall on it. */
    public static final class TransactionSection {
        private final LocaleSettings strings;
        private final int dayOfYear;
        private final GregorianCalendar day;
        /**
         * Left for the caller to fill; the section itself never changes it.
         */
        public int count;

        /** day is midnight of the section's day. */
        public TransactionSection(LocaleSettings strings, int dayOfYear, GregorianCalendar day) {
            this.strings = strings;
            this.dayOfYear = dayOfYear;
            this.day = day;
        }

        public long getTimeInMillis() {
            return day.getTimeInMillis();
        }

        @Override
        public boolean equals(Object other) {
            // Two sections match only when both the day of year and the midnight instant match.
            return other instanceof TransactionSection && ((TransactionSection) other).dayOfYear == dayOfYear
                    && ((TransactionSection) other).getTimeInMillis() == getTimeInMillis();
        }

        @Override
        public int hashCode() {
            // Hashing the midnight alone stays consistent with equals, since equal sections always
            // share that instant.
            return Long.hashCode(getTimeInMillis());
        }

        /** The header: today, yesterday, else the date. */
        @Override
        public String toString() {
            Calendar today = Calendar.getInstance();
            Calendar yesterday = Calendar.getInstance();
            // Going back one day also crosses the year, so on 1 January yesterday is 31 December
            // of the year before.
            yesterday.add(Calendar.DAY_OF_YEAR, -1);
            if (isDay(today))
                return strings.getString(R.string.today);
            if (isDay(yesterday))
                return strings.getString(R.string.yesterday);
            // Days older than yesterday get the locale's long date.
            return DateFormat.getDateInstance(DateFormat.LONG, strings.getLocale()).format(day.getTime());
        }

        private boolean isDay(Calendar calendar) {
            // The year comes from day, but the day number is the one given to the constructor, so
            // both must describe the same date.
            return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == dayOfYear;
        }
    }
}
