/*
 * Formats dates and gold amounts for display, creating fresh formatter objects on each call.
 */
package app.client.gui;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Cách hiển thị ngày giờ và số vàng, ví dụ "15/12/2026 08:30" và "1.000.000".
 */
public class PopupManager {
    public String formatDate(Date date) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(date);
    }

    public String formatAmount(long amount) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        // The default symbols follow the default locale; forcing '.' as the grouping separator
        // makes 2000050 print as 2.000.050 in any locale.
        symbols.setGroupingSeparator('.');
        return new DecimalFormat("#,##0", symbols).format(amount);
    }
}
