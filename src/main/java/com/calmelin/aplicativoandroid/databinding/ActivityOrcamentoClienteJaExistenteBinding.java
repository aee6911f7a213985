/*
 * Two-way binds three EditTexts of this layout to the email, cpf and cnpj properties of a
 * ClienteBuscarEntrada. setClienteEntrada registers the object for observation, so its property
 * notifications arrive through onFieldChange and onChangeClienteEntrada, each setting one dirty
 * bit. executeBindings then reads and writes only the fields whose own bit, or the whole-object or
 * full-refresh bit, is set. User edits flow the other way through three InverseBindingListeners
 * that call the matching setter. These are attached as text watchers only in a pass where the
 * full-refresh bit 0x10 is set.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada;

public class ActivityOrcamentoClienteJaExistenteBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 7 are found by view id; slots 0 to 3 come from binding tags that the constructor
     * clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bullet_email2, 4);
        sViewsWithIds.put(R.id.bullet_cpf, 5);
        sViewsWithIds.put(R.id.bullet_cnpj, 6);
        sViewsWithIds.put(R.id.botao_criar_novo_cliente, 7);
    }
    // views
    @NonNull
    public final android.widget.Button botaoCriarNovoCliente;
    @NonNull
    public final android.widget.TextView bulletCnpj;
    @NonNull
    public final android.widget.TextView bulletCpf;
    @NonNull
    public final android.widget.TextView bulletEmail2;
    @NonNull
    private final android.widget.RelativeLayout layoutRaiz;
    @NonNull
    private final android.widget.EditText campoEmail;
    @NonNull
    private final android.widget.EditText campoCpf;
    @NonNull
    private final android.widget.EditText campoCnpj;
    // variables
    @Nullable
    private ClienteBuscarEntrada mClienteEntrada;

    public ActivityOrcamentoClienteJaExistenteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one slot for observed objects, which setClienteEntrada fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // One walk of the tree fills 8 slots, indices 0 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.botaoCriarNovoCliente = (android.widget.Button) bindings[7];
        this.bulletCnpj = (android.widget.TextView) bindings[6];
        this.bulletCpf = (android.widget.TextView) bindings[5];
        this.bulletEmail2 = (android.widget.TextView) bindings[4];
        this.layoutRaiz = (android.widget.RelativeLayout) bindings[0];
        this.layoutRaiz.setTag(null);
        this.campoEmail = (android.widget.EditText) bindings[1];
        this.campoEmail.setTag(null);
        this.campoCpf = (android.widget.EditText) bindings[2];
        this.campoCpf.setTag(null);
        this.campoCnpj = (android.widget.EditText) bindings[3];
        this.campoCnpj.setTag(null);
        setRootTag(root);
        // Sets bit 0x10 and schedules the first pass, which is also the pass that attaches the
        // text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x10 is set; every mask in executeBindings includes it, so this bit alone
                // refreshes all three texts and the watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only variable id 4 is accepted; other ids return false and store nothing.
            case 4 :
                setClienteEntrada((com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setClienteEntrada(@Nullable com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada ClienteEntrada) {
        // Moves the observer from the previous object, if any, to this one, so changes in a
        // replaced object no longer mark this binding dirty.
        updateRegistration(0, ClienteEntrada);
        this.mClienteEntrada = ClienteEntrada;
        synchronized(this) {
            // Bit 0x1 is the whole-object bit, matched by all three field masks in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Nullable
    public com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada getClienteEntrada() {
        return mClienteEntrada;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed slot, so any other id falls through to false.
            case 0 :
                return onChangeClienteEntrada((com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada) object, fieldId);
        }
        return false;
    }
    /**
     * Each known field id sets one bit and returns true, which asks for a rebind; an unknown id
     * returns false and marks nothing.
     */
    private boolean onChangeClienteEntrada(com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada ClienteEntrada, int fieldId) {
        switch (fieldId) {
            // Id 27 sets 0x2, the email bit in the mapping below, so only campoEmail is rewritten.
            case 27 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // Id 23 sets 0x4, the cpf bit; id 19 below sets 0x8, the cnpj bit.
            case 23 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 19 :
                {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // Field id 0 is what data binding reports for a change to every property, so it sets
            // the whole-object bit, as a new clienteEntrada would.
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so bits set by a notification during this
            // pass start another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clienteEntradaCnpj = null;
        java.lang.String clienteMcpf = null;
        java.lang.String clienteMemail = null;
        // One read of the field so all three values come from the same object.
        com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada clienteEntrada = mClienteEntrada;

        // 0x1f covers all five bits, so any pending bit enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is 0x10 | 0x8 | 0x1: full refresh, cnpj, or a new object. Example: an email
                // change gives 0x2, and 0x2 & 0x19 = 0, so cnpj is not read.
                if ((dirtyFlags & 0x19L) != 0 && clienteEntrada != null) {
                    // read clienteEntrada.cnpj
                    clienteEntradaCnpj = clienteEntrada.getCnpj();
                }
                // 0x15 is 0x10 | 0x4 | 0x1, the same rule for cpf.
                if ((dirtyFlags & 0x15L) != 0 && clienteEntrada != null) {
                    // read clienteEntrada.cpf
                    clienteMcpf = clienteEntrada.getCpf();
                }
                // 0x13 is 0x10 | 0x2 | 0x1; with the email change above, 0x2 & 0x13 = 0x2, so
                // email is read.
                if ((dirtyFlags & 0x13L) != 0 && clienteEntrada != null) {
                    // read clienteEntrada.email
                    clienteMemail = clienteEntrada.getEmail();
                }
        }
        // Uses the same mask as the read, so a null clienteEntrada writes null and clears
        // campoEmail.
        if ((dirtyFlags & 0x13L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.campoEmail, clienteMemail);
        }
        // Watchers are attached only in passes where 0x10 is set, which the constructor's
        // invalidateAll ensures for the first pass; setter calls alone never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.campoEmail, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, listenerCampoEmail);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.campoCpf, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, listenerCampoCpf);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.campoCnpj, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, listenerCampoCnpj);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.campoCpf, clienteMcpf);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.campoCnpj, clienteEntradaCnpj);
        }
    }

    public static ActivityOrcamentoClienteJaExistenteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoClienteJaExistenteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrcamentoClienteJaExistenteBinding) DataBindingUtil.inflate(inflater, R.layout.activity_orcamento_cliente_ja_existente, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrcamentoClienteJaExistenteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoClienteJaExistenteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_orcamento_cliente_ja_existente, null, false), bindingComponent);
    }

    public static ActivityOrcamentoClienteJaExistenteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoClienteJaExistenteBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_orcamento_cliente_ja_existente_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrcamentoClienteJaExistenteBinding(bindingComponent, view);
    }

    /**
     * Runs when campoEmail's text changes and pushes it into clienteEntrada.setEmail; with no
     * clienteEntrada the edit stays only in the view. These listener fields are initialized before
     * the constructor body runs, so they exist by the first executeBindings.
     */
    private android.databinding.InverseBindingListener listenerCampoEmail = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clienteEntrada.email
            java.lang.String callbackArg = android.databinding.adapters.TextViewBindingAdapter.getTextString(campoEmail);
            // clienteEntrada != null
            boolean clienteEntradaJavaLangObjectNull = false;
            // clienteEntrada
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada clienteEntrada = mClienteEntrada;



            // Reads mClienteEntrada at the moment of the edit, so after setClienteEntrada the text
            // goes to the new object.
            clienteEntradaJavaLangObjectNull = (clienteEntrada) != (null);

            if (clienteEntradaJavaLangObjectNull) {
                // If setEmail notifies a change, a later executeBindings writes the same text back
                // into campoEmail.
                clienteEntrada.setEmail(callbackArg);
            }
        }
    };
    /**
     * Same pattern as listenerCampoEmail, for campoCpf and setCpf.
     */
    private android.databinding.InverseBindingListener listenerCampoCpf = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clienteEntrada.cpf
            java.lang.String callbackArg = android.databinding.adapters.TextViewBindingAdapter.getTextString(campoCpf);
            // clienteEntrada != null
            boolean clienteEntradaJavaLangObjectNull = false;
            // clienteEntrada
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada clienteEntrada = mClienteEntrada;



            clienteEntradaJavaLangObjectNull = (clienteEntrada) != (null);

            if (clienteEntradaJavaLangObjectNull) {
                clienteEntrada.setCpf(callbackArg);
            }
        }
    };
    /**
     * Same pattern again, for campoCnpj and setCnpj.
     */
    private android.databinding.InverseBindingListener listenerCampoCnpj = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clienteEntrada.cnpj
            java.lang.String callbackArg = android.databinding.adapters.TextViewBindingAdapter.getTextString(campoCnpj);
            // clienteEntrada != null
            boolean clienteEntradaJavaLangObjectNull = false;
            // clienteEntrada
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarEntrada clienteEntrada = mClienteEntrada;



            clienteEntradaJavaLangObjectNull = (clienteEntrada) != (null);

            if (clienteEntradaJavaLangObjectNull) {
                clienteEntrada.setCnpj(callbackArg);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clienteEntrada
        flag 1 (0x2L): clienteEntrada.email
        flag 2 (0x4L): clienteEntrada.cpf
        flag 3 (0x8L): clienteEntrada.cnpj
        flag 4 (0x10L): null
    flag mapping end*/
}
