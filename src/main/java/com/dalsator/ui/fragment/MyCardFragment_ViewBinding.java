/*
 * Binds MyCardFragment's form views: edUserName, sex, birt, industry, the company, job, phone,
 * tel, fax, email, website, address and autograph inputs, and tvSignatureHint. Four views send
 * clicks to onViewClicked through ButterKnife's debouncing listener. Two of them, sex and
 * industry, are also stored as fragment fields. The other two, ll_brither and btn_preview_card,
 * are bound for clicks only. unbind nulls every fragment field, detaches those four listeners, and
 * throws if called twice.
 */
package com.dalsator.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalsator.R;
import com.dalsator.ui.view.CustomEditText;

public class MyCardFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind clears it and uses it to detect a repeat call.
     */
    private MyCardFragment target;

    /**
     * Clickable views remembered for unbind; view7f090903 and view7f09014e are held only here,
     * since no fragment field refers to them.
     */
    private View view7f090de8;
    private View view7f090516;
    private View view7f090903;
    private View view7f09014e;

    public MyCardFragment_ViewBinding(final MyCardFragment target, View source) {
        this.target = target;

        View view;
        // edUserName is bound as CustomEditText and the other inputs as plain EditText; the lookup
        // throws if the view is missing or of another type.
        target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_user_name, "field 'edUserName'", CustomEditText.class);
        view = Utils.findRequiredView(source, R.id.sex, "field 'sex' and method 'onViewClicked'");
        target.sex = Utils.castView(view, R.id.sex, "field 'sex'", TextView.class);
        view7f090de8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // birt gets no listener of its own; clicks are bound on ll_brither further down.
        target.birt = Utils.findRequiredViewAsType(source, R.id.birt, "field 'birt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.industry, "field 'industry' and method 'onViewClicked'");
        target.industry = Utils.castView(view, R.id.industry, "field 'industry'", TextView.class);
        view7f090516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edCompany = Utils.findRequiredViewAsType(source, R.id.ed_company, "field 'edCompany'", EditText.class);
        target.edJob = Utils.findRequiredViewAsType(source, R.id.ed_job, "field 'edJob'", EditText.class);
        target.edMobPhone = Utils.findRequiredViewAsType(source, R.id.ed_mob_phone, "field 'edMobPhone'", EditText.class);
        target.tel = Utils.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
        target.fax = Utils.findRequiredViewAsType(source, R.id.fax, "field 'fax'", EditText.class);
        target.edEmail = Utils.findRequiredViewAsType(source, R.id.ed_email, "field 'edEmail'", EditText.class);
        target.website = Utils.findRequiredViewAsType(source, R.id.website, "field 'website'", EditText.class);
        target.edAddress = Utils.findRequiredViewAsType(source, R.id.ed_address, "field 'edAddress'", EditText.class);
        target.autograph = Utils.findRequiredViewAsType(source, R.id.autograph, "field 'autograph'", EditText.class);
        target.tvSignatureHint = Utils.findRequiredViewAsType(source, R.id.tv_signature_hint, "field 'tvSignatureHint'", TextView.class);
        // Bound with no field: the description names only the method, and the view is kept just so
        // unbind can clear its listener.
        view = Utils.findRequiredView(source, R.id.ll_brither, "method 'onViewClicked'");
        view7f090903 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_preview_card, "method 'onViewClicked'");
        view7f09014e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MyCardFragment target = this.target;
        // A repeat call finds target already null and throws instead of clearing the fields twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later call hits the guard above.
        this.target = null;

        target.edUserName = null;
        target.sex = null;
        target.birt = null;
        target.industry = null;
        target.edCompany = null;
        target.edJob = null;
        target.edMobPhone = null;
        target.tel = null;
        target.fax = null;
        target.edEmail = null;
        target.website = null;
        target.edAddress = null;
        target.autograph = null;
        target.tvSignatureHint = null;

        // Listeners are removed from all four clickable views, including the two with no fragment
        // field, so none keeps a reference to the fragment.
        view7f090de8.setOnClickListener(null);
        view7f090de8 = null;
        view7f090516.setOnClickListener(null);
        view7f090516 = null;
        view7f090903.setOnClickListener(null);
        view7f090903 = null;
        view7f09014e.setOnClickListener(null);
        view7f09014e = null;
    }
}
