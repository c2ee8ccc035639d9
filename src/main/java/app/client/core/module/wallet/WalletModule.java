/*
 * Fans out reward history. Receivers register once, and each updateHistory call passes the same
 * history object to every receiver in the order they were added.
 */
package app.client.core.module.wallet;

import app.client.core.module.DataReceiver;

import java.util.ArrayList;
import java.util.List;

/**
 * Mô-đun ví: chuyển mỗi lịch sử nhận thưởng mới tới các bên nhận.
 */
public class WalletModule {
    private final List<DataReceiver> receivers = new ArrayList<>();

    public void addReceiver(DataReceiver receiver) {
        receivers.add(receiver);
    }

    public void updateHistory(RewardHistory history) {
        for (DataReceiver receiver : receivers) {
            receiver.setData(history);
        }
    }
}
