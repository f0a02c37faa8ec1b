/*
 * getReverseList returns a fixed, ordered list of 24 countries, each with a two-letter code, a
 * display name and a flag icon resource. localeToEmoji turns such a two-letter code into a flag
 * emoji.
 */
package com.dalsator.util;

import com.dalsator.R;
import com.dalsator.dbbean.NationBean;

import java.util.ArrayList;
import java.util.List;

public class NationUtils {
    public static List<NationBean> getReverseList() {
        // The order of the add calls is the order returned; entries are not sorted by code or
        // name.
        List<NationBean> nationBeans = new ArrayList<>();
        NationBean nationBean = null;
        nationBean = new NationBean("CN","中国", R.mipmap.icon_cont_china);
        nationBeans.add(nationBean);

        nationBean = new NationBean("RU","俄罗斯", R.mipmap.icon_country_russia);
        nationBeans.add(nationBean);

        nationBean = new NationBean("SA","沙特阿拉伯", R.mipmap.icon_country_ae);
        nationBeans.add(nationBean);

        nationBean = new NationBean("ID","印度尼西亚", R.mipmap.icon_country_indonesia);
        nationBeans.add(nationBean);

        nationBean = new NationBean("AU","澳大利亚", R.mipmap.icon_cont_australia);
        nationBeans.add(nationBean);

        nationBean = new NationBean("PK","巴基斯坦", R.mipmap.icon_cont_pakistan);
        nationBeans.add(nationBean);

        nationBean = new NationBean("KR","韩国", R.mipmap.icon_cont_south);
        nationBeans.add(nationBean);

        nationBean = new NationBean("CA","加拿大", R.mipmap.icon_cont_canada);
        nationBeans.add(nationBean);

        nationBean = new NationBean("QA","卡塔尔", R.mipmap.icon_cont_qatar);
        nationBeans.add(nationBean);


        nationBean = new NationBean("US","美国", R.mipmap.icon_cont_america);
        nationBeans.add(nationBean);

        nationBean = new NationBean("PT","葡萄牙", R.mipmap.icon_country_portugal);
        nationBeans.add(nationBean);

        nationBean = new NationBean("JP","日本", R.mipmap.icon_cont_japan);
        nationBeans.add(nationBean);

        nationBean = new NationBean("TH","泰国", R.mipmap.icon_cont_thailand);
        nationBeans.add(nationBean);

        nationBean = new NationBean("GB","英国", R.mipmap.icon_cont_kingdom);
        nationBeans.add(nationBean);

        nationBean = new NationBean("ES","西班牙", R.mipmap.icon_country_spain);
        nationBeans.add(nationBean);

        nationBean = new NationBean("SG","新加坡", R.mipmap.icon_cont_singapore);
        nationBeans.add(nationBean);

        nationBean = new NationBean("ZM","赞比亚", R.mipmap.icon_cont_zambia);
        nationBeans.add(nationBean);

        nationBean = new NationBean("UA","乌克兰", R.mipmap.icon_country_ukraine);
        nationBeans.add(nationBean);


        nationBean = new NationBean("VN","越南", R.mipmap.icon_cont_an);
        nationBeans.add(nationBean);

        nationBean = new NationBean("MY","马来西亚", R.mipmap.icon_cont_malaysia);
        nationBeans.add(nationBean);

        nationBean = new NationBean("PH","菲律宾", R.mipmap.icon_cont_philippines);
        nationBeans.add(nationBean);

        nationBean = new NationBean("KE","肯尼亚", R.mipmap.icon_cont_kenya);
        nationBeans.add(nationBean);


        nationBean = new NationBean("NP","尼泊尔", R.mipmap.icon_cont_nepal);
        nationBeans.add(nationBean);


        nationBean = new NationBean("EG","埃及", R.mipmap.icon_cont_egypt);
        nationBeans.add(nationBean);


        return nationBeans;
    }

    // 两位国家代码转换为国旗emoji（区域指示符号）
    public static String localeToEmoji(String localeCode) {
        // Shifts each letter from 'A' (0x41) onto the first regional indicator U+1F1E6: for "US",
        // 'U' 0x55 becomes 0x1F1FA and 'S' 0x53 becomes 0x1F1F8, a pair fonts draw as a flag.
        int firstLetter = Character.codePointAt(localeCode, 0) - 0x41 + 0x1F1E6;
        int secondLetter = Character.codePointAt(localeCode, 1) - 0x41 + 0x1F1E6;
        // Input must be upper-case A to Z: lower-case 'a' (0x61) maps to 0x1F206, outside the
        // regional indicator block. Characters after the second are ignored, fewer than two throw
        // an index exception, and null throws NullPointerException.
        return new String(Character.toChars(firstLetter)) + new String(Character.toChars(secondLetter));
    }


}
