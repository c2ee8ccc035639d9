/*
 * Immutable bundle for the daily reward view: the gold amount for each day, indexed by day, the
 * zero-based index of today in that list, and a message. The list is stored by reference.
 */
package app.client.core.reward;

import java.util.List;

/**
 * Phần thưởng hằng ngày: số vàng mỗi ngày, ngày hiện tại (tính từ 0) và lời nhắn.
 */
public class DailyRewardData {
    private final List<Long> rewards;
    private final int currentDay;
    private final String message;

    public DailyRewardData(List<Long> rewards, int currentDay, String message) {
        this.rewards = rewards;
        this.currentDay = currentDay;
        this.message = message;
    }

    public List<Long> getRewards() {
        return rewards;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public String getMessage() {
        return message;
    }
}
