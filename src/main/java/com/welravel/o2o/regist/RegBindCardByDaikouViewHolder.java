/*
 * Builds the withholding card binding form and gives the activity typed access to it. The
 * constructor inflates the layout and makes the send-code, submit, bank-phone and service views
 * clickable; the back view's listener is the activity cast to View.OnClickListener. The text
 * getters trim their fields, and province, city and sub-branch are rebuilt from the text on each
 * call. The bank choice is kept in step between the spinner and a parallel list.
 */
package com.welravel.o2o.regist;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.welravel.o2o.R;
import com.welravel.o2o.framework.base.ViewHolder;
import com.welravel.o2o.framework.view.navigationbar.NavigationBar;
import com.welravel.o2o.model.Bank;
import com.welravel.o2o.model.City;
import com.welravel.o2o.model.Province;
import com.welravel.o2o.model.SubBranch;

import java.util.ArrayList;
import java.util.List;

/**
 * The card binding form: name, ID number, the bank (of the banks given), card number, the card's
 * province, city and sub-branch, the phone, the SMS code and the service agreement.
 */
class RegBindCardByDaikouViewHolder extends ViewHolder {
    private final NavigationBar navigationBar;
    private final Spinner bankSpinner;
    /**
     * Matches the spinner's entries index for index, so a selected position maps back to its Bank;
     * setBanks rebuilds both together.
     */
    private final List<Bank> banks = new ArrayList<Bank>();

    RegBindCardByDaikouViewHolder(Activity activity) {
        super(activity);
        setContent(R.layout.msb_activity_bind_card);
        navigationBar = view(R.id.navi);
        navigationBar.setTitle(R.string.reg_bindbank_title);
        navigationBar.getBackView().setOnClickListener((View.OnClickListener) activity);
        bankSpinner = view(R.id.bind_bank);
        for (int id : new int[] {R.id.bind_send_code, R.id.bind_submit, R.id.bind_bank_phone, R.id.bind_service}) {
            clickable(id);
        }
    }

    void setBanks(List<Bank> list) {
        // The list is cleared and refilled rather than replaced, so the final field keeps serving
        // getBank.
        banks.clear();
        banks.addAll(list);
        List<String> names = new ArrayList<String>();
        for (Bank bank : banks) {
            names.add(bank.getBankName());
        }
        // The new adapter lists the names in the same order as banks, so an empty list gives an
        // empty spinner.
        bankSpinner.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, names));
    }

    Bank getBank() {
        // A position of -1, which means nothing is selected (as in an empty spinner), or one past
        // the list gives null, so callers must handle a missing bank.
        int i = bankSpinner.getSelectedItemPosition();
        return i < 0 || i >= banks.size() ? null : banks.get(i);
    }

    /**
     * Narrows the spinner to this one bank, which becomes its only choice.
     */
    void setBank(Bank bank) {
        List<Bank> one = new ArrayList<Bank>();
        one.add(bank);
        setBanks(one);
    }

    private String text(int id) {
        // Trims surrounding spaces, so a field holding only spaces reads as empty.
        return ((EditText) view(id)).getText().toString().trim();
    }

    String getRealName() {
        return text(R.id.bind_real_name);
    }

    void setRealName(String name) {
        ((EditText) view(R.id.bind_real_name)).setText(name);
    }

    String getIdNo() {
        return text(R.id.bind_id_no);
    }

    void setIdNo(String idNo) {
        ((EditText) view(R.id.bind_id_no)).setText(idNo);
    }

    String getCardNo() {
        return text(R.id.bind_card_no);
    }

    void setCardNo(String cardNo) {
        ((EditText) view(R.id.bind_card_no)).setText(cardNo);
    }

    /** The province entered (its name is its code), or null. */
    Province getProvince() {
        // Example: a field holding two spaces trims to empty and yields null, and "abc" yields a
        // Province whose code and name are both "abc".
        if (text(R.id.bind_province).length() == 0) {
            return null;
        }
        Province province = new Province();
        province.setCode(text(R.id.bind_province));
        province.setName(text(R.id.bind_province));
        return province;
    }

    void setProvince(Province province) {
        ((EditText) view(R.id.bind_province)).setText(province.getName());
    }

    /**
     * Same rule as getProvince: empty trimmed text gives null, and any other text gives a fresh
     * object whose code and name are that text.
     */
    City getCity() {
        if (text(R.id.bind_city).length() == 0) {
            return null;
        }
        City city = new City();
        city.setCode(text(R.id.bind_city));
        city.setName(text(R.id.bind_city));
        return city;
    }

    void setCity(City city) {
        ((EditText) view(R.id.bind_city)).setText(city.getName());
    }

    /**
     * Same rule again, so each call builds a new SubBranch rather than returning a stored one.
     */
    SubBranch getSubBranch() {
        if (text(R.id.bind_sub_branch).length() == 0) {
            return null;
        }
        SubBranch sub = new SubBranch();
        sub.setCode(text(R.id.bind_sub_branch));
        sub.setName(text(R.id.bind_sub_branch));
        return sub;
    }

    void setSubBranch(SubBranch sub) {
        ((EditText) view(R.id.bind_sub_branch)).setText(sub.getName());
    }

    String getPhone() {
        return text(R.id.bind_phone);
    }

    /** The card's phone; a known one (fixed) can't be changed. */
    void setPhone(boolean fixed, String phone) {
        // The text is set before the enabled state, and a later call with fixed set to false
        // enables the field again.
        EditText edit = view(R.id.bind_phone);
        edit.setText(phone);
        edit.setEnabled(!fixed);
    }

    String getSmsCode() {
        return text(R.id.bind_sms_code);
    }

    EditText getSmsCodeEdit() {
        return view(R.id.bind_sms_code);
    }

    boolean isSmsCodeRequired() {
        // Whether a code is needed is read from the field's visibility, so whatever shows or hides
        // that field decides it; INVISIBLE and GONE both count as not required.
        return getSmsCodeEdit().getVisibility() == View.VISIBLE;
    }

    boolean isAgreementChecked() {
        return ((CheckBox) view(R.id.bind_agreement)).isChecked();
    }

    void setTitle(int resId) {
        navigationBar.setTitle(resId);
    }

    View getBackButton() {
        return navigationBar.getBackView();
    }

    View getStepView() {
        return view(R.id.bind_step);
    }

    View getLoadingView() {
        return view(R.id.progressBar);
    }

    TextView getSendCodeButton() {
        return view(R.id.bind_send_code);
    }

    View getSubmitButton() {
        return view(R.id.bind_submit);
    }

    View getBankPhoneView() {
        return view(R.id.bind_bank_phone);
    }

    View getServiceView() {
        return view(R.id.bind_service);
    }

    @Override
    protected void release() {
    }
}
