/*
 * Lets the user pick a home province, city and district for a wish card and open a preview of that
 * card. initView loads the stored user record by the saved user id and copies its three region
 * codes from it. initData shows the saved address or a hint, then builds three parallel name lists
 * from the bundled address.json. Tapping the address opens a three-column picker over those lists,
 * and the chosen entry overwrites the codes, updates the label and posts an event. Picker
 * positions are kept in static fields of JsonUtils, so the picker reopens at the last choice.
 */
package com.dalsator.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.AddressBean;
import com.dalsator.dbbean.AreaBean;
import com.dalsator.dbbean.CityBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.event.EditUserBtnEvent;
import com.dalsator.ui.activity.WishCardActivity;
import com.dalsator.util.GetJsonDataUtil;
import com.dalsator.util.JsonUtils;
import com.dalsator.util.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WishPoolCardFragment extends BaseFragment {


    /**
     * The three region codes start as the stored user's values and are replaced by the picker
     * callback. They are public, so other code can read the current selection. The district code
     * is set to 0 when the chosen city has no districts.
     */
    public int city_code;
    public int province_code;
    public int district_code;
    private long user_id;
    private UserInfoBean userInfoBean;
    /**
     * Parsed address tree. The picker callback indexes into it, so its order must match province,
     * city_list and area_list, which are built from it.
     */
    private List<AddressBean> addressBeans;

    // 省/直辖市
    private final List<String> province = new ArrayList<>();
    // 省下面的市
    private final List<List<String>> city_list = new ArrayList<>();
    // 市下面的区县
    private final List<List<List<String>>> area_list = new ArrayList<>();

    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.et_height)
    public EditText etHeight;
    @BindView(R.id.et_income)
    public EditText etIncome;


    @Override
    protected View setContentView() {
        // With a null parent, the root's layout attributes in the XML are not applied against a
        // container.
        return getLayoutInflater().inflate(R.layout.fragment_wish_pool_card, null);
    }

    @Override
    protected void initView() {
        super.initView();
        // This id keys the DAO load. initData reads userInfoBean, so it relies on this method
        // having run first.
        user_id = SharedPreferenceUtil.getUserId();
        userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(user_id);
        province_code = userInfoBean.getProvince_code();
        city_code = userInfoBean.getCity_code();
        district_code = userInfoBean.getDistrict_code();
    }

    @Override
    protected void initData() {
        // A province code of 0 counts as no saved address, so only the hint is shown.
        if (userInfoBean.getProvince_code() == 0) {
            tvAddress.setHint(R.string.select_city_address);
        } else {
            tvAddress.setText(JsonUtils.get_address(getActivity(), userInfoBean.getProvince_code(), userInfoBean.getCity_code(), userInfoBean.getDistrict_code(), 3).trim());
        }
        parseData();
    }

    @OnClick({R.id.tv_address, R.id.btn_preview_wish_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_address:
                showPickerView();
                break;
            case R.id.btn_preview_wish_info:
                Intent intent = new Intent(getActivity(), WishCardActivity.class);
                intent.putExtra("user_id", user_id);
                intent.putExtra("mode", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * 解析地址json文件数据，并赋值地址数据(省市区三级列表)
     */
    private void parseData() {
        // The label stays unclickable until all three lists are filled, because the picker indexes
        // into them.
        tvAddress.setClickable(false);
        String data = new GetJsonDataUtil().getJson(getActivity(), "address.json");
        // Each AddressBean is a province holding a city list, and each city holds an area list
        // that may be null or empty.
        addressBeans = JSON.parseArray(data, AddressBean.class);
        for (int i = 0; i < addressBeans.size(); i++) {
            province.add(addressBeans.get(i).getName());
            List<String> city_options = new ArrayList<>();
            List<List<String>> area_province = new ArrayList<>();

            for (int c = 0; c < addressBeans.get(i).getCityList().size(); c++) {
                String city_name = addressBeans.get(i).getCityList().get(c).getName();
                city_options.add(city_name);

                List<String> area_options = new ArrayList<>();
                // A city with no areas still gets one blank entry. This keeps exactly one inner
                // list per city, so the picker's third column always has something to show.
                if (addressBeans.get(i).getCityList().get(c).getAreaList() == null || addressBeans.get(i).getCityList().get(c).getAreaList().size() == 0) {
                    area_options.add("");
                } else {
                    for (int j = 0; j < addressBeans.get(i).getCityList().get(c).getAreaList().size(); j++) {
                        String area_name = addressBeans.get(i).getCityList().get(c).getAreaList().get(j).getName();
                        area_options.add(area_name);
                    }
                }
                // Index c in area_province lines up with index c in city_options.
                area_province.add(area_options);
            }
            // Both lists are appended in the same iteration, so index i names the same province in
            // province, city_list and area_list.
            area_list.add(area_province);
            city_list.add(city_options);
        }
        tvAddress.setClickable(true);
    }


    /**
     * 弹出选择器
     */
    private void showPickerView() {// 弹出选择器

        // The callback receives the selected index of each of the three columns.
        OptionsPickerView privatePickerView = new OptionsPickerBuilder(getActivity(), (provin_postion, city_postion, area_postion, v) -> {
            // The indexes are stored statically, so setSelectOptions below preselects them the
            // next time the picker opens, even from a new fragment instance.
            JsonUtils.provin_postion = provin_postion;
            JsonUtils.city_postion = city_postion;
            JsonUtils.area_postion = area_postion;
            String area_name;
            // This mirrors the blank-entry rule in parseData: for a city without areas, the third
            // column is ignored, the label is province-city and the district code is 0.
            if (addressBeans.get(provin_postion).getCityList().get(city_postion).getAreaList() == null || addressBeans.get(provin_postion).getCityList().get(city_postion).getAreaList().size() == 0) {
                area_name = addressBeans.get(provin_postion).getName() + "-" + addressBeans.get(provin_postion).getCityList().get(city_postion).getName();
                district_code = 0;
            } else {
                area_name = addressBeans.get(provin_postion).getName() + "-" + addressBeans.get(provin_postion).getCityList().get(city_postion).getName() + "-" + addressBeans.get(provin_postion).getCityList().get(city_postion).getAreaList().get(area_postion).getName();
                district_code = addressBeans.get(provin_postion).getCityList().get(city_postion).getAreaList().get(area_postion).getCode();
                // Example: province, city and district names of 5 characters each join to 17
                // characters, which is over 15. The label then drops the province and becomes the
                // 11-character city-district form. The codes are set the same way in both cases.
                if (area_name.length() > 15) {
                    area_name = addressBeans.get(provin_postion).getCityList().get(city_postion).getName() + "-" + addressBeans.get(provin_postion).getCityList().get(city_postion).getAreaList().get(area_postion).getName();
                }
            }
            province_code = addressBeans.get(provin_postion).getCode();
            city_code = addressBeans.get(provin_postion).getCityList().get(city_postion).getCode();
            tvAddress.setText(area_name);

            // After the label changes, an EditUserBtnEvent with focus set to true is posted on the
            // default EventBus for its subscribers.
            EditUserBtnEvent event = new EditUserBtnEvent();
            event.setFocus(true);
            EventBus.getDefault().post(event);
        })
                .setTitleText(getString(R.string.select_city))
                .setSelectOptions(JsonUtils.provin_postion, JsonUtils.city_postion, JsonUtils.area_postion)
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        // These are the lists parseData filled; the picker reads them by the indexes it later
        // returns.
        privatePickerView.setPicker(province, city_list, area_list);
        privatePickerView.show();
    }


}
