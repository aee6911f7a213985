/*
 * Keeps the refund screen's two EditTexts and a DadosEstorno object in step in both directions.
 * executeBindings copies the object's motivo and valorEstorno into the fields, and two inverse
 * listeners copy typed text back into the object. Setters only record dirty bits in mDirtyFlags
 * under the instance lock and request a rebind; executeBindings later snapshots those bits and
 * does only the work they select. The constructor calls invalidateAll, so the first rebind both
 * fills the fields and attaches the text watchers.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroEstornoActivity.DadosEstorno;

public class ActivityFinanceiroEstornoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids map to binding slots 3 to 8. Slots 0 to 2 hold the root and the two
     * EditTexts, which the constructor reads from the same nine-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button botaoConfirmar;
    public final TextView bulletMotivo;
    public final TextView bulletValorEstorno;
    public final TextView descricaoFormaPagamento;
    public final LinearLayout layoutBotaoConfirmar;
    public final TextView literalValorPagamento;
    private DadosEstorno mDadosEstorno;
    /**
     * Runs on each text change of textMotivoEstorno once executeBindings has attached it. If no
     * DadosEstorno is set, the typed text is not stored anywhere.
     */
    private InverseBindingListener textMotivoEstornoandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String motivo = TextViewBindingAdapter.getTextString(ActivityFinanceiroEstornoBinding.this.textMotivoEstorno);
            DadosEstorno dadosEstornoobj = ActivityFinanceiroEstornoBinding.this.mDadosEstorno;
            boolean hasDadosEstorno = true;
            boolean dadosEstornoJavaLangObjectNull = dadosEstornoobj != null;
            if (!dadosEstornoJavaLangObjectNull) {
                hasDadosEstorno = false;
            }
            if (hasDadosEstorno) {
                dadosEstornoobj.setMotivo(motivo);
            }
        }
    };
    private InverseBindingListener textValorEstornadoandroidTextAttrChanged = new InverseBindingListener() {
        public void onChange() {
            String valorEstorno = TextViewBindingAdapter.getTextString(ActivityFinanceiroEstornoBinding.this.textValorEstornado);
            DadosEstorno dadosEstornoobj = ActivityFinanceiroEstornoBinding.this.mDadosEstorno;
            boolean hasDadosEstorno = true;
            boolean dadosEstornoJavaLangObjectNull = dadosEstornoobj != null;
            if (!dadosEstornoJavaLangObjectNull) {
                hasDadosEstorno = false;
            }
            if (hasDadosEstorno) {
                dadosEstornoobj.setValorEstorno(valorEstorno);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 2 before
     * any binding runs.
     */
    private long mDirtyFlags = -1;
    private final FrameLayout mboundView0;
    public final EditText textMotivoEstorno;
    public final EditText textValorEstornado;

    static {
        sViewsWithIds.put(R.id.literal_valor_pagamento, 3);
        sViewsWithIds.put(R.id.descricao_forma_pagamento, 4);
        sViewsWithIds.put(R.id.bullet_valorEstorno, 5);
        sViewsWithIds.put(R.id.bullet_motivo, 6);
        sViewsWithIds.put(R.id.layout_botao_confirmar, 7);
        sViewsWithIds.put(R.id.botao_confirmar, 8);
    }

    public ActivityFinanceiroEstornoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.botaoConfirmar = (Button) bindings[8];
        this.bulletMotivo = (TextView) bindings[6];
        this.bulletValorEstorno = (TextView) bindings[5];
        this.descricaoFormaPagamento = (TextView) bindings[4];
        this.layoutBotaoConfirmar = (LinearLayout) bindings[7];
        this.literalValorPagamento = (TextView) bindings[3];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textMotivoEstorno = (EditText) bindings[2];
        this.textMotivoEstorno.setTag(null);
        this.textValorEstornado = (EditText) bindings[1];
        this.textValorEstornado.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned, so the rebind it queues finds all the
        // views it writes to.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending bit 1 is replaced by the full-rebind bit. The
            // mask 3 in executeBindings covers that case anyway.
            this.mDirtyFlags = 2;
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
        // Only id 24 is accepted. Any other id returns false, telling the caller the variable does
        // not belong to this layout.
        switch (variableId) {
            case 24:
                setDadosEstorno((DadosEstorno) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only replacing the whole object triggers a refresh. No observer is registered on
     * DadosEstorno and onFieldChange always returns false, so later changes to its fields do not
     * reach the EditTexts until this setter or invalidateAll runs again.
     */
    public void setDadosEstorno(DadosEstorno DadosEstorno) {
        this.mDadosEstorno = DadosEstorno;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public DadosEstorno getDadosEstorno() {
        return this.mDadosEstorno;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Dirty bits: 1 = dadosEstorno changed, 2 = full rebind
        long dirtyFlags;
        String motivo = null;
        String valorEstorne = null;
        // Reading and clearing under the lock means a setter that runs during the view updates
        // sets a fresh bit and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DadosEstorno dadosEstorno = this.mDadosEstorno;
        // With a null DadosEstorno both strings stay null, so the EditTexts are cleared instead of
        // keeping old text.
        if ((dirtyFlags & 3) != 0 && dadosEstorno != null) {
            motivo = dadosEstorno.getMotivo();
            valorEstorne = dadosEstorno.getValorEstorno();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.textMotivoEstorno, motivo);
            TextViewBindingAdapter.setText(this.textValorEstornado, valorEstorne);
        }
        // Watchers are attached only on a full rebind. For example, after setDadosEstorno alone
        // the flags are 1: 1 & 3 refreshes the texts, while 1 & 2 is 0, so the watchers attached
        // earlier stay as they are.
        if ((dirtyFlags & 2) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textMotivoEstorno, null, null, null, this.textMotivoEstornoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textValorEstornado, null, null, null, this.textValorEstornadoandroidTextAttrChanged);
        }
    }

    public static ActivityFinanceiroEstornoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFinanceiroEstornoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityFinanceiroEstornoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_financeiro_estorno, root, attachToRoot, bindingComponent);
    }

    public static ActivityFinanceiroEstornoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFinanceiroEstornoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_financeiro_estorno, null, false), bindingComponent);
    }

    public static ActivityFinanceiroEstornoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFinanceiroEstornoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name this layout. Any other view, including one with no tag, ends in
        // a RuntimeException rather than a binding over the wrong views.
        if ("layout/activity_financeiro_estorno_0".equals(view.getTag())) {
            return new ActivityFinanceiroEstornoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
