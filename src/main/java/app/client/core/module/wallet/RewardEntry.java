/*
 * Immutable record of one reward credit: its time, its kind, the amount, the running total and a
 * note. Its natural order puts later times first, so sorting a list of entries gives newest first.
 */
package app.client.core.module.wallet;

/**
 * Một lần nhận thưởng; mới nhất xếp trước.
 */
public class RewardEntry implements Comparable<RewardEntry> {
    private final long time;
    private final Integer type;
    private final long amount;
    private final long total;
    private final String note;

    /**
     * @param time epoch milliseconds.
     * @param type 1 gold, 2 silver, any other bronze.
     */
    public RewardEntry(long time, int type, long amount, long total, String note) {
        this.time = time;
        this.type = type;
        this.amount = amount;
        this.total = total;
        this.note = note;
    }

    public long getTime() {
        return time;
    }

    public Integer getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public long getTotal() {
        return total;
    }

    public String getNote() {
        return note;
    }

    @Override
    public int compareTo(RewardEntry other) {
        // Comparing other.time to this.time gives descending order: entries at times 1000 and 2000
        // sort as 2000, then 1000.
        return Long.compare(other.time, time);
    }
}
