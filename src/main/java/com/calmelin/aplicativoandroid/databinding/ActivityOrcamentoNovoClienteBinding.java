/*
 * Links a customer form of four EditText fields (name, CEP, email, phone) with a
 * ClienteIncluirEntrada object in both directions. setClienteEntrada and the object's
 * property-change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then
 * copies only the affected getters into the fields. On the first pass it also attaches text
 * watchers, which push what the user types back through the setters. mDirtyFlags is the shared
 * state and is only touched inside synchronized(this); instances come from the static inflate and
 * bind methods.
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
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;

public class ActivityOrcamentoNovoClienteBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression are located through this table; the
        // constructor reads them back from the same slot numbers 5 to 9, while slots 0 to 4 hold
        // the root and the four edit fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bullet_nome, 5);
        sViewsWithIds.put(R.id.bullet_cep, 6);
        sViewsWithIds.put(R.id.bullet_email2, 7);
        sViewsWithIds.put(R.id.bullet_telefone, 8);
        sViewsWithIds.put(R.id.botao_criar_novo_cliente, 9);
    }
    // views
    public final android.widget.Button botaoCriarNovoCliente;
    public final android.widget.TextView bulletCep;
    public final android.widget.TextView bulletEmail2;
    public final android.widget.TextView bulletNome;
    public final android.widget.TextView bulletTelefone;
    // variables
    private com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada mClienteEntrada;
    // Inverse Binding Event Handlers
    private InverseBindingListener textEmailClienteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clienteEntrada.email
            //         is clienteEntrada.setEmail((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textEmailCliente);
            // localize variables for thread safety
            // clienteEntrada
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada clienteEntrada = mClienteEntrada;
            // clienteEntrada != null
            boolean clienteEntradaJavaLangObjectNull = false;


            clienteEntradaJavaLangObjectNull = (clienteEntrada) != (null);
            if (clienteEntradaJavaLangObjectNull) {




                clienteEntrada.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as the email listener, but copies the CEP field's text into setCep.
     */
    private InverseBindingListener textCepClienteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clienteEntrada.cep
            //         is clienteEntrada.setCep((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textCepCliente);
            // localize variables for thread safety
            // clienteEntrada
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada clienteEntrada = mClienteEntrada;
            // clienteEntrada != null
            boolean clienteEntradaJavaLangObjectNull = false;


            clienteEntradaJavaLangObjectNull = (clienteEntrada) != (null);
            if (clienteEntradaJavaLangObjectNull) {




                clienteEntrada.setCep(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as the email listener, but copies the name field's text into setNome.
     */
    private InverseBindingListener textNomeClienteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clienteEntrada.nome
            //         is clienteEntrada.setNome((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textNomeCliente);
            // localize variables for thread safety
            // clienteEntrada
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada clienteEntrada = mClienteEntrada;
            // clienteEntrada != null
            boolean clienteEntradaJavaLangObjectNull = false;


            clienteEntradaJavaLangObjectNull = (clienteEntrada) != (null);
            if (clienteEntradaJavaLangObjectNull) {




                clienteEntrada.setNome(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Same flow as the email listener, but copies the phone field's text into setTelefone.
     */
    private InverseBindingListener textTelefoneClienteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of clienteEntrada.telefone
            //         is clienteEntrada.setTelefone((String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(textTelefoneCliente);
            // localize variables for thread safety
            // clienteEntrada
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada clienteEntrada = mClienteEntrada;
            // clienteEntrada != null
            boolean clienteEntradaJavaLangObjectNull = false;


            clienteEntradaJavaLangObjectNull = (clienteEntrada) != (null);
            if (clienteEntradaJavaLangObjectNull) {




                clienteEntrada.setTelefone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * One bit per item in the flag mapping at the end of the class: 0x1 entity, 0x2 nome, 0x4 cep,
     * 0x8 email, 0x10 telefone, 0x20 first full bind. The initial -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.RelativeLayout rootLayout;
    public final android.widget.EditText textCepCliente;
    private final android.widget.EditText textEmailCliente;
    public final android.widget.EditText textNomeCliente;
    public final android.widget.EditText textTelefoneCliente;


    /**
     * The 1 passed to super reserves one observable slot, which setClienteEntrada fills as local
     * field id 0. mapBindings fills a 10-slot array, and tags on the bound views are cleared once
     * they have been found.
     */
    public ActivityOrcamentoNovoClienteBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.botaoCriarNovoCliente = (Button) bindings[9];
        this.bulletCep = (TextView) bindings[6];
        this.bulletEmail2 = (TextView) bindings[7];
        this.bulletNome = (TextView) bindings[5];
        this.bulletTelefone = (TextView) bindings[8];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textEmailCliente = (EditText) bindings[3];
        this.textEmailCliente.setTag(null);
        this.textCepCliente = (EditText) bindings[2];
        this.textCepCliente.setTag(null);
        this.textNomeCliente = (EditText) bindings[1];
        this.textNomeCliente.setTag(null);
        this.textTelefoneCliente = (EditText) bindings[4];
        this.textTelefoneCliente.setTag(null);
        setRootTag(root);
        // Must come last, after every view field is assigned, so the first executeBindings can
        // reach all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone selects every block in
                // executeBindings. For example, 0x20 & 0x29 = 0x20, which is nonzero, so the email
                // text is set; the same holds for the 0x23, 0x25 and 0x31 masks and for the
                // watcher block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the first-bind bit, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 4: clienteEntrada
        if (4 == variableId) {
            setClienteEntrada((com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada) variable);
        }
        else {
            // Any id other than 4 is left alone and reported as not handled by returning false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setClienteEntrada(com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada ClienteEntrada) {
        // Moves observation from the previous entity to this one under local field id 0, so its
        // property changes arrive at onFieldChange case 0.
        updateRegistration(0, ClienteEntrada);
        this.mClienteEntrada = ClienteEntrada;
        synchronized(this) {
            // Bit 0x1 is part of every field mask (0x23, 0x25, 0x29, 0x31), so replacing the
            // entity makes the next pass re-read all four getters.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners registered on this binding that its variable with id 4 changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada getClienteEntrada() {
        return mClienteEntrada;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field id 0 is ever registered, so any other id reports no change and causes
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeClienteEntrada((com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada) object, fieldId);
        }
        return false;
    }
    private boolean onChangeClienteEntrada(com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada ClienteEntrada, int fieldId) {
        // A fieldId of 0 signals a change to the whole object and is treated like a new entity.
        // The other ids each set one property's bit per the flag mapping: 38 for nome, 17 for cep,
        // 27 for email and 49 for telefone. An unknown id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 38) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives while this
        // pass runs sets fresh bits for the next pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clienteEntradaNome = null;
        java.lang.String clienteEntradaCep = null;
        com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirEntrada clienteEntrada = mClienteEntrada;
        java.lang.String clienteEntradaEmail = null;
        java.lang.String clienteEntradaTelefone = null;

        // 0x3f is the union of all six bits; with nothing dirty, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Each getter runs only if its own bit, the entity bit or the first-bind bit is set.
            // For example, a nome-only change gives flags 0x2, and only 0x2 & 0x23 is nonzero, so
            // just the name field is refreshed. With a null entity the string stays null and null
            // is passed to setText.
            if ((dirtyFlags & 0x23L) != 0) {
                if (clienteEntrada != null) {
                    // read clienteEntrada.nome
                    clienteEntradaNome = clienteEntrada.getNome();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (clienteEntrada != null) {
                    // read clienteEntrada.cep
                    clienteEntradaCep = clienteEntrada.getCep();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                if (clienteEntrada != null) {
                    // read clienteEntrada.email
                    clienteEntradaEmail = clienteEntrada.getEmail();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (clienteEntrada != null) {
                    // read clienteEntrada.telefone
                    clienteEntradaTelefone = clienteEntrada.getTelefone();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            TextViewBindingAdapter.setText(this.textEmailCliente, clienteEntradaEmail);
        }
        // Only the first-bind bit, set solely by invalidateAll, selects this block, so the
        // watchers are attached on that pass and not on ordinary property updates. Their listeners
        // then feed edits back to the entity.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.textEmailCliente, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textEmailClienteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textCepCliente, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textCepClienteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textNomeCliente, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textNomeClienteandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.textTelefoneCliente, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, textTelefoneClienteandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            TextViewBindingAdapter.setText(this.textCepCliente, clienteEntradaCep);
        }
        if ((dirtyFlags & 0x23L) != 0) {
            TextViewBindingAdapter.setText(this.textNomeCliente, clienteEntradaNome);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.textTelefoneCliente, clienteEntradaTelefone);
        }
    }
    /**
     * Inflates through DataBindingUtil using the default binding component, with the caller's
     * parent and attach choice.
     */
    public static ActivityOrcamentoNovoClienteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrcamentoNovoClienteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrcamentoNovoClienteBinding)DataBindingUtil.<ActivityOrcamentoNovoClienteBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.activity_orcamento_novo_cliente, root, attachToRoot, bindingComponent);
    }
    /**
     * With no parent given, the layout is inflated detached and passed through bind, which checks
     * the root tag.
     */
    public static ActivityOrcamentoNovoClienteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrcamentoNovoClienteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.activity_orcamento_novo_cliente, null, false), bindingComponent);
    }
    public static ActivityOrcamentoNovoClienteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityOrcamentoNovoClienteBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root tag must match this layout's tag string; a view from any other layout, or one
        // with no tag, is rejected with its actual tag in the message.
        if (!"layout/activity_orcamento_novo_cliente_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrcamentoNovoClienteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): clienteEntrada
        flag 1 (0x2L): clienteEntrada.nome
        flag 2 (0x4L): clienteEntrada.cep
        flag 3 (0x8L): clienteEntrada.email
        flag 4 (0x10L): clienteEntrada.telefone
        flag 5 (0x20L): null
    flag mapping end*/
}
