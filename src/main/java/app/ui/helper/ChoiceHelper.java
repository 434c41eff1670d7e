/*
 * Supplies a fixed, ordered list of status filter options, each pairing a display label with a
 * code, and joins string lists with a separator; the shared instance holds no state.
 */
package app.ui.helper;

import com.evbevel.health.bean.ChoseBean;

import java.util.ArrayList;
import java.util.List;

public class ChoiceHelper {
    public static ChoiceHelper instance;

    public static ChoiceHelper getInstance() {
        if (instance == null) {
            synchronized (ChoiceHelper.class) {
                if (instance == null) {
                    instance = new ChoiceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * 构建状态筛选选项列表
     */
    public ArrayList<ChoseBean> buildStatusChoices() {
        // A new list is built on every call, so callers may change it freely; the first entry
        // carries an empty code and the rest carry codes 1 to 4 in this order.
        ArrayList<ChoseBean> chooseList = new ArrayList<>();
        ChoseBean chose1 = new ChoseBean("全部状态", "");
        ChoseBean chose2 = new ChoseBean("待接诊", "1");
        ChoseBean chose3 = new ChoseBean("问诊中", "2");
        ChoseBean chose4 = new ChoseBean("已完成", "3");
        ChoseBean chose5 = new ChoseBean("已取消", "4");
        chooseList.add(chose1);
        chooseList.add(chose2);
        chooseList.add(chose3);
        chooseList.add(chose4);
        chooseList.add(chose5);
        return chooseList;
    }

    /**
     * Null or empty data gives an empty string; e.g. ["a","b","c"] with "," gives "a,b,c", and a
     * single element comes back with no separator at all.
     */
    public String joinWithSeparator(List<String> data, String separator) {
        if (data == null || data.size() == 0) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < data.size(); i++) {
            // 第一个数据前面不加分隔符
            if (i == 0) {
                sb.append(data.get(i));
            } else {
                sb.append(separator + data.get(i));
            }
        }
        return sb.toString();
    }
}
