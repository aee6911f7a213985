/*
 * Keeps the login screen's email and password EditTexts in step with a LoginEntrada object. The
 * object is registered as observable slot 0, so property changes it reports arrive in
 * onFieldChange and set separate dirty bits for email, senha or the whole object. executeBindings
 * snapshots and clears those bits and refreshes only the affected field, while two inverse
 * listeners push typed text back through setEmail and setSenha. The first rebind after
 * construction, or after invalidateAll, also attaches the text watchers.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.LoginEntrada;

public class ActivityLoginBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button botaoLogin;
    public final TextView bulletEmail;
    public final TextView bulletSenha;
    public final Button buttonForgotPassword;
    public final CheckBox checkLembrarEmail;
    private LoginEntrada mLoginEntrada;
    /**
     * Listener for the email field in slot 1. Without a LoginEntrada the typed text is dropped.
     */
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.mboundView1);
            LoginEntrada loginEntradaobj = ActivityLoginBinding.this.mLoginEntrada;
            boolean hasLoginEntrada = true;
            boolean loginEntradaJavaLangObjectNull = loginEntradaobj != null;
            if (!loginEntradaJavaLangObjectNull) {
                hasLoginEntrada = false;
            }
            if (hasLoginEntrada) {
                loginEntradaobj.setEmail(email);
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String senha = TextViewBindingAdapter.getTextString(ActivityLoginBinding.this.mboundView2);
            LoginEntrada loginEntradaobj = ActivityLoginBinding.this.mLoginEntrada;
            boolean hasLoginEntrada = true;
            boolean loginEntradaJavaLangObjectNull = loginEntradaobj != null;
            if (!loginEntradaJavaLangObjectNull) {
                hasLoginEntrada = false;
            }
            if (hasLoginEntrada) {
                loginEntradaobj.setSenha(senha);
            }
        }
    };
    private long mDirtyFlags = -1;
    private final RelativeLayout mboundView0;
    private final EditText mboundView1;
    /**
     * Both EditTexts are private and have no ids, so outside code reaches their values only
     * through LoginEntrada.
     */
    private final EditText mboundView2;

    static {
        sViewsWithIds.put(R.id.bullet_email, 3);
        sViewsWithIds.put(R.id.bullet_senha, 4);
        sViewsWithIds.put(R.id.check_lembrar_email, 5);
        sViewsWithIds.put(R.id.botao_login, 6);
        sViewsWithIds.put(R.id.button_forgot_password, 7);
    }

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observed-object slot, which setLoginEntrada fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.botaoLogin = (Button) bindings[6];
        this.bulletEmail = (TextView) bindings[3];
        this.bulletSenha = (TextView) bindings[4];
        this.buttonForgotPassword = (Button) bindings[7];
        this.checkLembrarEmail = (CheckBox) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. The masks 11 and 13 in executeBindings both include it, so
            // both fields are reloaded and the watchers are attached.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean pending = false;
            if (this.mDirtyFlags != 0) {
                pending = true;
            }
            return pending;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setLoginEntrada((LoginEntrada) variable);
                return true;
            default:
                return false;
        }
    }

    public void setLoginEntrada(LoginEntrada LoginEntrada) {
        // Moves the observer to the new object, so later property notifications from it, and no
        // longer from the old one, reach onFieldChange.
        updateRegistration(0, LoginEntrada);
        this.mLoginEntrada = LoginEntrada;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public LoginEntrada getLoginEntrada() {
        return this.mLoginEntrada;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoginEntrada((LoginEntrada) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Turns notification ids into dirty bits: fieldId 0 marks the whole object (bit 1), 27 sets
     * bit 2 and 46 sets bit 4. Any other id returns false and schedules nothing.
     */
    private boolean onChangeLoginEntrada(LoginEntrada LoginEntrada, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 27) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId != 46) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    protected void executeBindings() {
        // Dirty bits: 1 = loginEntrada changed, 2 = email, 4 = senha, 8 = full rebind
        long dirtyFlags;
        String loginEntradaSenha = null;
        String email = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LoginEntrada loginEntrada = this.mLoginEntrada;
        // Each field has its own mask: 11 is 1|2|8 for email and 13 is 1|4|8 for senha. For
        // example, a notification with fieldId 27 leaves the flags at 2, so 2 & 11 reloads only
        // the email text, while 2 & 13 and 2 & 8 are 0.
        if ((dirtyFlags & 15) != 0) {
            // With a null loginEntrada the strings stay null, which clears the fields.
            if ((dirtyFlags & 13) != 0 && loginEntrada != null) {
                loginEntradaSenha = loginEntrada.getSenha();
            }
            if ((dirtyFlags & 11) != 0 && loginEntrada != null) {
                email = loginEntrada.getEmail();
            }
        }
        if ((dirtyFlags & 11) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, email);
        }
        // Watchers are added only on a full rebind, so updates driven by the object never attach
        // them a second time.
        if ((dirtyFlags & 8) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null, this.mboundView1androidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mboundView2, null, null, null, this.mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 13) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, loginEntradaSenha);
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityLoginBinding) DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. Any other view, including one with no tag, ends in
        // a RuntimeException rather than a binding over the wrong views.
        if ("layout/activity_login_0".equals(view.getTag())) {
            return new ActivityLoginBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
