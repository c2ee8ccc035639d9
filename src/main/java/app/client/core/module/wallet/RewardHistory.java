/*
 * Wraps the list of reward entries that is handed to wallet receivers; the list is kept as given,
 * neither copied nor sorted.
 */
package app.client.core.module.wallet;

import java.util.List;

/**
 * Lịch sử nhận thưởng của người dùng.
 */
public class RewardHistory {
    private final List<RewardEntry> entries;

    public RewardHistory(List<RewardEntry> entries) {
        this.entries = entries;
    }

    public List<RewardEntry> getEntries() {
        return entries;
    }
}
