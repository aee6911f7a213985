/*
 * Binds the card-payment layout to a PagamentoCartaoCreditoEntrada in both directions, so its four
 * EditTexts show and edit the holder name, card number, expiry and CVV. The constructor maps the
 * view tree into fields and marks everything dirty. setPagamentoCartao sets a dirty bit and asks
 * for a rebind, and executeBindings later copies the model's getters into the EditTexts. On the
 * first pass it also attaches text watchers whose InverseBindingListeners push typed text back
 * through the model's setters. The dirty-flag word, locked by synchronizing on the binding, is the
 * state shared between the setter and the binding pass.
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
import com.calmelin.aplicativoandroid.servicos.entidades.PagamentoCartaoCreditoEntrada;

public class ActivityOrcamentoPagamentoCartaoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps each view id that has no bound expression to its slot in the mapBindings array.
        // Slots 5 to 13 are filled this way, while slots 0 to 4 hold the root and the four
        // EditTexts, which are found by their tags.
        sViewsWithIds.put(R.id.literal_valor_pagamento, 5);
        sViewsWithIds.put(R.id.texto_cifrao, 6);
        sViewsWithIds.put(R.id.descricao_forma_pagamento, 7);
        sViewsWithIds.put(R.id.bullet_nome, 8);
        sViewsWithIds.put(R.id.bullet_numeroCartao, 9);
        sViewsWithIds.put(R.id.bullet_validadeCartao, 10);
        sViewsWithIds.put(R.id.bullet_CVV, 11);
        sViewsWithIds.put(R.id.layout_botao_confirmar, 12);
        sViewsWithIds.put(R.id.botao_confirmar, 13);
    }

    /**
     * Each public field takes its view from a fixed slot in the constructor's bindings array, so
     * the activity can reach the view directly.
     */
    public final Button botaoConfirmar;
    public final TextView bulletCVV;
    public final TextView bulletNome;
    public final TextView bulletNumeroCartao;
    public final TextView bulletValidadeCartao;
    public final TextView descricaoFormaPagamento;
    public final LinearLayout layoutBotaoConfirmar;
    public final TextView literalValorPagamento;
    private final FrameLayout mboundView0;
    public final EditText textCvv;
    public final EditText textNomeCliente;
    public final EditText textNumeroCartao;
    public final EditText textValidade;
    public final TextView textoCifrao;
    // variables
    private PagamentoCartaoCreditoEntrada mPagamentoCartao;
    // Inverse Binding Event Handlers
    private InverseBindingListener textCvvandroidTextAttrChanged = new InverseBindingListener() {
        // All four inverse listeners follow one shape: read the EditText's current text, then
        // write it to the matching setter only if a model is set. With no model, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of pagamentoCartao.cvv
            String pagamentoCartaoCvv = TextViewBindingAdapter.getTextString(textCvv);
            // The field is read once into a local, so the null check and the setter call see the
            // same object even if setPagamentoCartao runs in between.
            PagamentoCartaoCreditoEntrada pagamentoCartao = mPagamentoCartao;
            boolean pagamentoCartaoJavaLangObjectNull = false;
            pagamentoCartaoJavaLangObjectNull = (pagamentoCartao) != (null);
            if (pagamentoCartaoJavaLangObjectNull) {
                pagamentoCartao.setCvv(((java.lang.String) (pagamentoCartaoCvv)));
            }
        }
    };
    private InverseBindingListener textNomeClienteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pagamentoCartao.nomeCliente
            String pagamentoCartaoNomeCliente = TextViewBindingAdapter.getTextString(textNomeCliente);
            PagamentoCartaoCreditoEntrada pagamentoCartao = mPagamentoCartao;
            boolean pagamentoCartaoJavaLangObjectNull = false;
            pagamentoCartaoJavaLangObjectNull = (pagamentoCartao) != (null);
            if (pagamentoCartaoJavaLangObjectNull) {
                pagamentoCartao.setNomeCliente(((java.lang.String) (pagamentoCartaoNomeCliente)));
            }
        }
    };
    private InverseBindingListener textNumeroCartaoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pagamentoCartao.numero
            String pagamentoCartaoNumero = TextViewBindingAdapter.getTextString(textNumeroCartao);
            PagamentoCartaoCreditoEntrada pagamentoCartao = mPagamentoCartao;
            boolean pagamentoCartaoJavaLangObjectNull = false;
            pagamentoCartaoJavaLangObjectNull = (pagamentoCartao) != (null);
            if (pagamentoCartaoJavaLangObjectNull) {
                pagamentoCartao.setNumero(((java.lang.String) (pagamentoCartaoNumero)));
            }
        }
    };
    private InverseBindingListener textValidadeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of pagamentoCartao.vencimento
            String pagamentoCartaoVencimento = TextViewBindingAdapter.getTextString(textValidade);
            PagamentoCartaoCreditoEntrada pagamentoCartao = mPagamentoCartao;
            boolean pagamentoCartaoJavaLangObjectNull = false;
            pagamentoCartaoJavaLangObjectNull = (pagamentoCartao) != (null);
            if (pagamentoCartaoJavaLangObjectNull) {
                pagamentoCartao.setVencimento(((java.lang.String) (pagamentoCartaoVencimento)));
            }
        }
    };
    // bit 0x1: pagamentoCartao changed, bit 0x2: initial binding pending
    private long mDirtyFlags = -1L;

    /**
     * Passing 0 to the base class means no model property is observed. mapBindings walks the root
     * and returns 14 slots, laid out by the layout's tags and sViewsWithIds.
     */
    public ActivityOrcamentoPagamentoCartaoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.botaoConfirmar = ((Button) bindings[13]);
        this.bulletCVV = ((TextView) bindings[11]);
        this.bulletNome = ((TextView) bindings[8]);
        this.bulletNumeroCartao = ((TextView) bindings[9]);
        this.bulletValidadeCartao = ((TextView) bindings[10]);
        this.descricaoFormaPagamento = ((TextView) bindings[7]);
        this.layoutBotaoConfirmar = ((LinearLayout) bindings[12]);
        this.literalValorPagamento = ((TextView) bindings[5]);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        // The tags that marked these views for mapping are cleared once each view is stored in its
        // field.
        this.mboundView0.setTag(null);
        this.textCvv = ((EditText) bindings[4]);
        this.textCvv.setTag(null);
        this.textNomeCliente = ((EditText) bindings[1]);
        this.textNomeCliente.setTag(null);
        this.textNumeroCartao = ((EditText) bindings[2]);
        this.textNumeroCartao.setTag(null);
        this.textValidade = ((EditText) bindings[3]);
        this.textValidade.setTag(null);
        this.textoCifrao = ((TextView) bindings[6]);
        // setRootTag attaches this binding to the root view. invalidateAll then schedules the
        // first pass, which fills the texts and installs the watchers.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This assigns rather than ORs. executeBindings tests mask 0x3 for texts and bit
                // 0x2 for watchers, so this single bit refreshes all four texts and reattaches the
                // listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the -1 held before the constructor's
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 12 is accepted. Any other id leaves the binding untouched and returns
        // false. A value of the wrong type for id 12 fails the cast with a ClassCastException.
        switch (variableId) {
            case 12 :
                setPagamentoCartao((PagamentoCartaoCreditoEntrada) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPagamentoCartao(PagamentoCartaoCreditoEntrada pagamentoCartao) {
        // The field is written outside the lock; only the flag update is synchronized.
        // notifyPropertyChanged(12) informs callbacks registered on this binding before the rebind
        // is scheduled.
        this.mPagamentoCartao = pagamentoCartao;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public PagamentoCartaoCreditoEntrada getPagamentoCartao() {
        return mPagamentoCartao;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter call that lands during
        // this pass therefore sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pagamentoCartaoCvv = null;
        com.calmelin.aplicativoandroid.servicos.entidades.PagamentoCartaoCreditoEntrada pagamentoCartao = mPagamentoCartao;
        java.lang.String pagamentoCartaoNomeCliente = null;
        java.lang.String pagamentoCartaoNumero = null;
        java.lang.String pagamentoCartaoVencimento = null;

        // Bit 0x1 (new model) or 0x2 (full refresh) triggers the reads. With a null model the four
        // strings stay null. For example, setPagamentoCartao(null) gives dirtyFlags 0x1, so every
        // EditText gets null text and the watchers are left as they were.
        if ((dirtyFlags & 0x3L) != 0) {
                if (pagamentoCartao != null) {
                    // read pagamentoCartao.cvv
                    pagamentoCartaoCvv = pagamentoCartao.getCvv();
                    // read pagamentoCartao.nomeCliente
                    pagamentoCartaoNomeCliente = pagamentoCartao.getNomeCliente();
                    // read pagamentoCartao.numero
                    pagamentoCartaoNumero = pagamentoCartao.getNumero();
                    // read pagamentoCartao.vencimento
                    pagamentoCartaoVencimento = pagamentoCartao.getVencimento();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textCvv, pagamentoCartaoCvv);
            TextViewBindingAdapter.setText(this.textNomeCliente, pagamentoCartaoNomeCliente);
            TextViewBindingAdapter.setText(this.textNumeroCartao, pagamentoCartaoNumero);
            TextViewBindingAdapter.setText(this.textValidade, pagamentoCartaoVencimento);
        }
        // Watchers are attached only when bit 0x2 is set, meaning the first pass or a pass after
        // invalidateAll. They are attached after the texts are written, so the initial setText
        // calls can't feed back into the model through the inverse listeners.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textCvv, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textCvvandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textNomeCliente, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textNomeClienteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textNumeroCartao, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textNumeroCartaoandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textValidade, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textValidadeandroidTextAttrChanged);
        }
    }

    /**
     * Overloads without a component use DataBindingUtil's default component. Those given a parent
     * go through DataBindingUtil.inflate for this layout.
     */
    public static ActivityOrcamentoPagamentoCartaoBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoPagamentoCartaoBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrcamentoPagamentoCartaoBinding) DataBindingUtil.inflate(inflater,
                R.layout.activity_orcamento_pagamento_cartao, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrcamentoPagamentoCartaoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the resulting root directly.
     */
    public static ActivityOrcamentoPagamentoCartaoBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_orcamento_pagamento_cartao, null, false), bindingComponent);
    }

    public static ActivityOrcamentoPagamentoCartaoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoPagamentoCartaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, throws
        // a RuntimeException that names the tag it found.
        if (!"layout/activity_orcamento_pagamento_cartao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrcamentoPagamentoCartaoBinding(bindingComponent, view);
    }
}
