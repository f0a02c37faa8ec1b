/*
 * Shows one stored user's profile: the user id comes in through the fragment arguments, initView
 * loads that user's record from the greenDAO session held by the application, and initUserInfo
 * fills the bound text views. City, company and position rows are hidden when the stored text is
 * empty. The industry row is filled by parseData, which reads the bundled job.json list and
 * matches the user's industry code against its entries.
 */
package com.dalsator.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dalsator.BaseApplication;
import com.dalsator.R;
import com.dalsator.dbbean.JobBean;
import com.dalsator.dbbean.UserInfoBean;
import com.dalsator.util.DateUtils;
import com.dalsator.util.GetJsonDataUtil;

import java.util.List;

public class AboutTaFragment extends BaseFragment {
    @BindView(R.id.ll_about_id)
    LinearLayout llId;
    @BindView(R.id.ll_about_height)
    LinearLayout llHeight;
    @BindView(R.id.ll_about_constellation)
    LinearLayout llConstellation;
    @BindView(R.id.ll_about_birthday)
    LinearLayout llBirthday;
    @BindView(R.id.ll_about_income)
    LinearLayout llIncome;
    @BindView(R.id.ll_about_city)
    LinearLayout llCity;
    @BindView(R.id.ll_about_industry)
    LinearLayout llIndustry;
    @BindView(R.id.ll_about_company)
    LinearLayout llCompany;
    @BindView(R.id.ll_about_position)
    LinearLayout llPosition;
    @BindView(R.id.tv_about_id)
    TextView tvId;
    @BindView(R.id.tv_about_height)
    TextView tvHeight;
    @BindView(R.id.tv_about_constellation)
    TextView tvConstellation;
    @BindView(R.id.tv_about_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_about_income)
    TextView tvIncome;
    @BindView(R.id.tv_about_city)
    TextView tvCity;
    @BindView(R.id.tv_about_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_about_company)
    TextView tvCompany;
    @BindView(R.id.tv_about_position)
    TextView tvPosition;

    /**
     * Filled from the arguments in initView; the constructor only writes the arguments, not this
     * field.
     */
    private long user_id;
    private UserInfoBean userInfoBean;
    @Override
    protected View setContentView() {
        return  getLayoutInflater().inflate(R.layout.fragment_about_ta,null);
    }
    public AboutTaFragment(){
    }
    // The id goes into the arguments, so a fragment the system re-creates keeps it.
    public AboutTaFragment(long user_id){
        Bundle bundle=new Bundle();
        bundle.putLong("user_id",user_id);
        setArguments(bundle);
    }
    @Override
    protected void initView() {
        super.initView();
            user_id=getArguments().getLong("user_id");
            // load looks the record up by primary key, and initUserInfo reads from it, so it has
            // to run after this line.
            userInfoBean = BaseApplication.getInstance().getDaoSession().getUserInfoBeanDao().load(user_id);
            initUserInfo();
    }

    private void initUserInfo() {
            tvId.setText(String.valueOf(userInfoBean.getPp()));
            // Appending an empty string turns the stored birthday into a String for
            // DateUtils.timet.
            tvBirthday.setText(DateUtils.timet(userInfoBean.getBirthday()+""));
            // TextUtils.isEmpty is true for both null and "", so either case hides the whole row
            // rather than leaving an empty label.
            if (TextUtils.isEmpty(userInfoBean.getAddress())) {
                llCity.setVisibility(View.GONE);
            } else {
                tvCity.setText(userInfoBean.getAddress());
            }
            if (TextUtils.isEmpty(userInfoBean.getCompany())) {
                llCompany.setVisibility(View.GONE);
            } else {
                tvCompany.setText(userInfoBean.getCompany());
            }
            if (TextUtils.isEmpty(userInfoBean.getPosition())) {
                llPosition.setVisibility(View.GONE);
            } else {
                tvPosition.setText(userInfoBean.getPosition());
            }
            parseData();

    }
    @Override
    protected void initData() {
    }
    /**
     * Rebuilt by parseData from job.json each time the profile is filled; each group holds its own
     * list of entries with a code and a name.
     */
    List<JobBean> jobBeans;
    // Looks up the industry name for the user's industry code in the bundled job list
    private void parseData() {

        GetJsonDataUtil jsonDataUtil=new GetJsonDataUtil();
        String json=jsonDataUtil.getJson(getActivity(),"job.json");
        jobBeans=JSON.parseArray(json,JobBean.class);
        // The break below leaves only the inner loop, so scanning goes on through later groups; if
        // no entry matches, tvIndustry keeps whatever text the layout gave it.
        for(int i=0;i<jobBeans.size();i++){
            for(int j=0;j<jobBeans.get(i).getList().size();j++){
                // Compares each entry's code with the user's industry code, and the matching
                // entry's name becomes the displayed industry.
                if(jobBeans.get(i).getList().get(j).getCode()==userInfoBean.getIndustry()){
                        tvIndustry.setText(jobBeans.get(i).getList().get(j).getName());
                        break;

                }
            }

        }
    }
    @OnClick({})
    public void onViewClicked(View view) {
        view.getId();
    }
}
