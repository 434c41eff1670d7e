package base.core.app.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Decimal arithmetic on numbers held as text. A missing or unreadable operand, or a zero divisor,
 * gives "".
 */
public class NumberHelper {
    public static NumberHelper instance;

    public static NumberHelper getInstance() {
        if (instance == null) {
            synchronized (NumberHelper.class) {
                if (instance == null) {
                    instance = new NumberHelper();
                }
            }
        }
        return instance;
    }

    /**
     * a / b to two decimals, trailing zeros dropped: "1500" / "1000" gives "1.5".
     */
    public String divide(String a, String b) {
        try {
            BigDecimal divisor = new BigDecimal(b);
            if (divisor.signum() == 0) {
                return "";
            }
            return new BigDecimal(a).divide(divisor, 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (NullPointerException | NumberFormatException e) {
            return "";
        }
    }
}
