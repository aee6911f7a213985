/*
 * Keeps a full customer registration form and one ClienteCadastroCompletoEntrada object in sync in
 * both directions. When the object or one of its properties changes, bits are set in the shared
 * mDirtyFlags mask and a rebind is requested. executeBindings then copies those bits and clears
 * the mask under a lock, reads only the getters whose bits are set, and pushes the values into the
 * matching views. In the other direction, each text view has an InverseBindingListener that copies
 * the view's current text into the matching setter of the bound object. The constructor must map
 * the views before invalidateAll runs, because the first pass after it attaches all thirteen text
 * watchers.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;

/**
 * The base ViewDataBinding supplies mapBindings, updateRegistration, requestRebind and
 * notifyPropertyChanged, and it calls the overrides below. This class adds the per-field dirty
 * bits and the view-to-property wiring for one form layout.
 */
public class ActivityOrcamentoCadastroCompletoBinding extends android.databinding.ViewDataBinding  {

    /**
     * No included sub-layouts are declared, so mapBindings gets null here and only fills slots for
     * views in this layout.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array, for views that carry an id but no binding
     * expression; the other views are found through their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The two views registered here land in slots 14 and 15, after the thirteen bound text
        // views and the root in slot 0, giving the 16 slots the constructor passes to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.calmelin.aplicativoandroid.R.id.layout_botao_confirmar, 14);
        sViewsWithIds.put(com.calmelin.aplicativoandroid.R.id.botao_confirmar, 15);
    }
    // views
    public final android.widget.TextView bairro;
    /**
     * Only looked up in slot 15; executeBindings never sets text or listeners on it, so the owner
     * of this binding must handle any behaviour it needs.
     */
    public final android.widget.Button botaoConfirmar;
    /**
     * Editable field bound both ways: setText from cliente.getCelular and a watcher that calls
     * cliente.setCelular; the same pattern holds for every other text field in this list.
     */
    public final android.widget.EditText celular;
    public final android.widget.TextView cep;
    public final android.widget.TextView cidade;
    public final android.widget.EditText complemento;
    public final android.widget.EditText cpf;
    public final android.widget.TextView email;
    /**
     * Container looked up in slot 14 for callers; no binding is applied to it.
     */
    public final android.widget.LinearLayout layoutBotaoConfirmar;
    public final android.widget.TextView logradouro;
    /**
     * Root of the layout in slot 0; it is private because callers reach it through the binding's
     * root view, and its tag is cleared like the bound views.
     */
    private final android.widget.ScrollView mboundView0;
    public final android.widget.TextView nome;
    public final android.widget.EditText numero;
    public final android.widget.EditText rg;
    public final android.widget.TextView telefone;
    public final android.widget.TextView uf;
    // variables
    private com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada mCliente;
    // listeners
    private android.databinding.InverseBindingListener bairroandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the bairro view's text changes: it reads the current text as a String and
        // writes it into the bound object; if no object is bound, the edit is dropped and nothing
        // else happens.
        @Override
        public void onChange() {
            // Inverse of cliente.bairro
            //         is cliente.setBairro((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(bairro);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            // mCliente can be swapped or set to null by setCliente at any time, so the check runs
            // on the local copy taken above; that way the test and the setter call see the same
            // object.
            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                // Writing into the object may trigger that object's own change notification, which
                // routes back through onChangeCliente and marks the bairro bit (0x800) dirty for
                // the next pass.
                cliente.setBairro(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the celular field's text into cliente.setCelular; a null cliente means the typed
     * value is kept only in the view.
     */
    private android.databinding.InverseBindingListener celularandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.celular
            //         is cliente.setCelular((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(celular);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setCelular(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the cep view's text into cliente.setCep when an object is bound; the cep bit is
     * 0x2000 in the mask.
     */
    private android.databinding.InverseBindingListener cepandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.cep
            //         is cliente.setCep((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cep);
            // localize variables for thread safety
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;
            // cliente != null
            boolean clienteJavaLangObjectNull = false;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setCep(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the cidade view's text into cliente.setCidade; does nothing when cliente is null.
     */
    private android.databinding.InverseBindingListener cidadeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.cidade
            //         is cliente.setCidade((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cidade);
            // localize variables for thread safety
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;
            // cliente != null
            boolean clienteJavaLangObjectNull = false;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setCidade(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the complemento field's text into cliente.setComplemento when an object is bound.
     */
    private android.databinding.InverseBindingListener complementoandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.complemento
            //         is cliente.setComplemento((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(complemento);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setComplemento(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the cpf field's text into cliente.setCpf; with no bound object the edit does not
     * reach any model.
     */
    private android.databinding.InverseBindingListener cpfandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.cpf
            //         is cliente.setCpf((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(cpf);
            // localize variables for thread safety
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;
            // cliente != null
            boolean clienteJavaLangObjectNull = false;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setCpf(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the email view's text into cliente.setEmail when cliente is present.
     */
    private android.databinding.InverseBindingListener emailandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.email
            //         is cliente.setEmail((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(email);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setEmail(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the logradouro view's text into cliente.setLogradouro when cliente is present.
     */
    private android.databinding.InverseBindingListener logradouroandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.logradouro
            //         is cliente.setLogradouro((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(logradouro);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setLogradouro(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the nome view's text into cliente.setNome; the matching dirty bit is 0x2.
     */
    private android.databinding.InverseBindingListener nomeandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.nome
            //         is cliente.setNome((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(nome);
            // localize variables for thread safety
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;
            // cliente != null
            boolean clienteJavaLangObjectNull = false;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setNome(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the numero field's text into cliente.setNumero when an object is bound.
     */
    private android.databinding.InverseBindingListener numeroandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.numero
            //         is cliente.setNumero((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(numero);
            // localize variables for thread safety
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;
            // cliente != null
            boolean clienteJavaLangObjectNull = false;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setNumero(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the rg field's text into cliente.setRg when an object is bound.
     */
    private android.databinding.InverseBindingListener rgandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.rg
            //         is cliente.setRg((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(rg);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setRg(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the telefone view's text into cliente.setTelefone when an object is bound.
     */
    private android.databinding.InverseBindingListener telefoneandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.telefone
            //         is cliente.setTelefone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telefone);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setTelefone(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the uf view's text into cliente.setUf when an object is bound; its bit is 0x1000.
     */
    private android.databinding.InverseBindingListener ufandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of cliente.uf
            //         is cliente.setUf((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(uf);
            // localize variables for thread safety
            // cliente != null
            boolean clienteJavaLangObjectNull = false;
            // cliente
            com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;



            clienteJavaLangObjectNull = (cliente) != (null);
            if (clienteJavaLangObjectNull) {


                cliente.setUf(((java.lang.String) (callbackArg_0)));
            }
        }
    };

    /**
     * Builds the binding around an already-inflated root that has the layout's expected tag,
     * normally via bind or inflate below. After super() returns, Java runs the field initializers:
     * the listeners are created and mDirtyFlags becomes all ones. Only then does the body below
     * run.
     */
    public ActivityOrcamentoCadastroCompletoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot. It is slot 0, which setCliente registers
        // through updateRegistration and onFieldChange matches on.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array of 16 views indexed by slot; the casts
        // below depend on each slot holding the widget type the layout declares there, or they
        // throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.bairro = (android.widget.TextView) bindings[11];
        // Clearing the tag removes the binding marker from this view; the tag is not needed once
        // the view is held in a field.
        this.bairro.setTag(null);
        this.botaoConfirmar = (android.widget.Button) bindings[15];
        this.celular = (android.widget.EditText) bindings[4];
        this.celular.setTag(null);
        this.cep = (android.widget.TextView) bindings[13];
        this.cep.setTag(null);
        this.cidade = (android.widget.TextView) bindings[10];
        this.cidade.setTag(null);
        this.complemento = (android.widget.EditText) bindings[9];
        this.complemento.setTag(null);
        this.cpf = (android.widget.EditText) bindings[5];
        this.cpf.setTag(null);
        this.email = (android.widget.TextView) bindings[2];
        this.email.setTag(null);
        this.layoutBotaoConfirmar = (android.widget.LinearLayout) bindings[14];
        this.logradouro = (android.widget.TextView) bindings[7];
        this.logradouro.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nome = (android.widget.TextView) bindings[1];
        this.nome.setTag(null);
        this.numero = (android.widget.EditText) bindings[8];
        this.numero.setTag(null);
        this.rg = (android.widget.EditText) bindings[6];
        this.rg.setTag(null);
        this.telefone = (android.widget.TextView) bindings[3];
        this.telefone.setTag(null);
        this.uf = (android.widget.TextView) bindings[12];
        this.uf.setTag(null);
        // Marks the root so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial mask with only the invalidate-all bit (0x4000), which by
        // itself selects every setText block and the watcher setup in the first executeBindings.
        invalidateAll();
    }

    /**
     * Forces a complete refresh: bit 14 (0x4000) is part of every mask tested in executeBindings,
     * so all getters are re-read, all views set and all watchers re-attached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 14 already covers every other bit's work.
                mDirtyFlags = 0x4000L;
        }
        // Only schedules the pass; the views change when executeBindings later runs.
        requestRebind();
    }

    /**
     * Reports whether any dirty bit is still set, that is, whether a scheduled executeBindings has
     * not yet consumed the mask; the read is done under the same lock the writers use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic entry point for setting a layout variable by numeric id; returns true only for the
     * id this layout declares and false for any other, leaving state untouched.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Id 3 is the same id setCliente announces through notifyPropertyChanged, so both
            // routes end in setCliente; a value of the wrong type fails the cast with
            // ClassCastException.
            case 3 :
                setCliente((com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    /**
     * Binds a new customer object, or null to show empty views. Registration comes first so that
     * property changes on the new object reach onFieldChange; a null object leaves slot 0 with
     * nothing to observe.
     */
    public void setCliente(com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada Cliente) {
        // Registers this object under local slot 0 and drops any listener held on the previously
        // bound object.
        updateRegistration(0, Cliente);
        this.mCliente = Cliente;
        synchronized(this) {
            // Bit 0 is part of every per-view mask, so flagging it alone makes the next pass
            // re-read all thirteen getters; for example 0x1 & 0x4801 is non-zero, so bairro is
            // refreshed.
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding learn that variable 3 changed.
        notifyPropertyChanged(3);
        // Schedules executeBindings; several calls before it runs collapse into one pass because
        // the bits are ORed together.
        super.requestRebind();
    }
    /**
     * Returns the object last passed to setCliente, possibly null.
     */
    public com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada getCliente() {
        return mCliente;
    }

    /**
     * Called by the base class when an observed object reports a change. localFieldId is the slot
     * given to updateRegistration and fieldId is the property id; returning true asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered slot, holding the bound customer; any other slot
            // returns false and triggers nothing.
            case 0 :
                return onChangeCliente((com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada) object, fieldId);
        }
        return false;
    }
    /**
     * Translates a property id on the bound object into that property's dirty bit, so the next
     * pass refreshes only the affected view. Ids not listed here return false and cause no rebind.
     */
    private boolean onChangeCliente(com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada Cliente, int fieldId) {
        switch (fieldId) {
            // Id 0 means the object changed as a whole, so it sets bit 0; that bit is in every
            // per-view mask and refreshes all views.
            case 0: { // all properties
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            // Each case sets one bit, and executeBindings tests it together with bits 0 and 14;
            // here 0x800 is in the mask 0x4801 that guards bairro.
            case 15: { // bairro
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
            // 0x10 feeds the mask 0x4011 used for the celular view.
            case 16: { // celular
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            // 0x2000 feeds the mask 0x6001 used for the cep view.
            case 17: { // cep
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
            // 0x400 feeds the mask 0x4401 used for the cidade view.
            case 18: { // cidade
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
            // 0x200 feeds the mask 0x4201 used for the complemento view.
            case 20: { // complemento
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
            // 0x20 feeds the mask 0x4021 used for the cpf view.
            case 23: { // cpf
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
            // 0x4 feeds the mask 0x4005 used for the email view.
            case 27: { // email
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            // 0x80 feeds the mask 0x4081 used for the logradouro view.
            case 36: { // logradouro
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
            // 0x2 feeds the mask 0x4003 used for the nome view.
            case 38: { // nome
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
            // 0x100 feeds the mask 0x4101 used for the numero view.
            case 40: { // numero
                synchronized(this) {
                        mDirtyFlags |= 0x100L;
                }
                return true;
            }
            // 0x40 feeds the mask 0x4041 used for the rg view.
            case 45: { // rg
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
            // 0x8 feeds the mask 0x4009 used for the telefone view.
            case 49: { // telefone
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
            // 0x1000 feeds the mask 0x5001 used for the uf view.
            case 51: { // uf
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
        }
        // Changes to properties not shown in this form return false, so they schedule no rebind.
        return false;
    }

    /**
     * Applies pending changes in two phases: first it reads the needed getters into locals, then
     * it writes to the views. Each view is touched only if its own bit, the cliente bit (0x1) or
     * the invalidate-all bit (0x4000) is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock means bits set by other threads during the
        // pass are kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clienteCep = null;
        java.lang.String clienteBairro = null;
        java.lang.String clienteComplemento = null;
        java.lang.String clienteNome = null;
        java.lang.String clienteCpf = null;
        java.lang.String clienteTelefone = null;
        java.lang.String clienteRg = null;
        java.lang.String clienteEmail = null;
        java.lang.String clienteCidade = null;
        // Read once, so a concurrent setCliente cannot make different getters in this pass read
        // from different objects.
        com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoEntrada cliente = mCliente;
        java.lang.String clienteLogradouro = null;
        java.lang.String clienteNumero = null;
        java.lang.String clienteUf = null;
        java.lang.String clienteCelular = null;

        // 0x7fff covers bits 0 to 14, every bit in use; when none is set, no getter runs.
        if ((dirtyFlags & 0x7fffL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x4000. For cep, 0x6001 = 0x2000 |
            // 0x1 | 0x4000, so a cep-only change (0x2000) gives 0x2000 & 0x6001 = 0x2000 and the
            // getter runs, while a nome-only change (0x2) gives 0.
            if ((dirtyFlags & 0x6001L) != 0) {

                    // With no bound object the local stays null and the view below is set with
                    // null text, which empties the field.
                    if (cliente != null) {
                        // read cliente.cep
                        clienteCep = cliente.getCep();
                    }
            }
            if ((dirtyFlags & 0x4801L) != 0) {

                    if (cliente != null) {
                        // read cliente.bairro
                        clienteBairro = cliente.getBairro();
                    }
            }
            if ((dirtyFlags & 0x4201L) != 0) {

                    if (cliente != null) {
                        // read cliente.complemento
                        clienteComplemento = cliente.getComplemento();
                    }
            }
            // 0x4003 = nome bit 0x2 plus 0x1 and 0x4000.
            if ((dirtyFlags & 0x4003L) != 0) {

                    if (cliente != null) {
                        // read cliente.nome
                        clienteNome = cliente.getNome();
                    }
            }
            if ((dirtyFlags & 0x4021L) != 0) {

                    if (cliente != null) {
                        // read cliente.cpf
                        clienteCpf = cliente.getCpf();
                    }
            }
            if ((dirtyFlags & 0x4009L) != 0) {

                    if (cliente != null) {
                        // read cliente.telefone
                        clienteTelefone = cliente.getTelefone();
                    }
            }
            if ((dirtyFlags & 0x4041L) != 0) {

                    if (cliente != null) {
                        // read cliente.rg
                        clienteRg = cliente.getRg();
                    }
            }
            if ((dirtyFlags & 0x4005L) != 0) {

                    if (cliente != null) {
                        // read cliente.email
                        clienteEmail = cliente.getEmail();
                    }
            }
            if ((dirtyFlags & 0x4401L) != 0) {

                    if (cliente != null) {
                        // read cliente.cidade
                        clienteCidade = cliente.getCidade();
                    }
            }
            if ((dirtyFlags & 0x4081L) != 0) {

                    if (cliente != null) {
                        // read cliente.logradouro
                        clienteLogradouro = cliente.getLogradouro();
                    }
            }
            if ((dirtyFlags & 0x4101L) != 0) {

                    if (cliente != null) {
                        // read cliente.numero
                        clienteNumero = cliente.getNumero();
                    }
            }
            if ((dirtyFlags & 0x5001L) != 0) {

                    if (cliente != null) {
                        // read cliente.uf
                        clienteUf = cliente.getUf();
                    }
            }
            if ((dirtyFlags & 0x4011L) != 0) {

                    if (cliente != null) {
                        // read cliente.celular
                        clienteCelular = cliente.getCelular();
                    }
            }
        }
        // The same mask used to read bairro guards its write, so a view is only written in the
        // passes where its value was actually read.
        if ((dirtyFlags & 0x4801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.bairro, clienteBairro);
        }
        // Only the invalidate-all bit reaches here. After construction or invalidateAll, each text
        // view gets its watcher, which invokes the matching InverseBindingListener on edits;
        // ordinary property changes skip this block.
        if ((dirtyFlags & 0x4000L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.bairro, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, bairroandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.celular, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, celularandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cep, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cepandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cidade, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cidadeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.complemento, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, complementoandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cpf, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, cpfandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.email, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, emailandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.logradouro, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, logradouroandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nome, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nomeandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.numero, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, numeroandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.rg, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, rgandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telefone, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telefoneandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.uf, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, ufandroidTextAttrChanged);
        }
        // Guarded by 0x4011, the same mask that read celular above.
        if ((dirtyFlags & 0x4011L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.celular, clienteCelular);
        }
        // Guarded by 0x6001, the same mask that read cep above.
        if ((dirtyFlags & 0x6001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cep, clienteCep);
        }
        // Guarded by 0x4401, matching the cidade read.
        if ((dirtyFlags & 0x4401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cidade, clienteCidade);
        }
        // Guarded by 0x4201, matching the complemento read.
        if ((dirtyFlags & 0x4201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.complemento, clienteComplemento);
        }
        // Guarded by 0x4021, matching the cpf read.
        if ((dirtyFlags & 0x4021L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.cpf, clienteCpf);
        }
        // Guarded by 0x4005, matching the email read.
        if ((dirtyFlags & 0x4005L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, clienteEmail);
        }
        // Guarded by 0x4081, matching the logradouro read.
        if ((dirtyFlags & 0x4081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.logradouro, clienteLogradouro);
        }
        // Guarded by 0x4003, matching the nome read.
        if ((dirtyFlags & 0x4003L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nome, clienteNome);
        }
        // Guarded by 0x4101, matching the numero read.
        if ((dirtyFlags & 0x4101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.numero, clienteNumero);
        }
        // Guarded by 0x4041, matching the rg read.
        if ((dirtyFlags & 0x4041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.rg, clienteRg);
        }
        // Guarded by 0x4009, matching the telefone read.
        if ((dirtyFlags & 0x4009L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.telefone, clienteTelefone);
        }
        // Guarded by 0x5001, the last per-view mask; every field listed in the flag map now has a
        // read and a write, each guarded by the same mask.
        if ((dirtyFlags & 0x5001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.uf, clienteUf);
        }
    }

    /**
     * Inflates the form into an optional parent using the default binding component.
     */
    public static ActivityOrcamentoCadastroCompletoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * DataBindingUtil inflates the layout resource and constructs this binding for it; the cast
     * assumes that layout resolves to this class.
     */
    public static ActivityOrcamentoCadastroCompletoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrcamentoCadastroCompletoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_orcamento_cadastro_completo, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates the form with no parent, using the default binding component.
     */
    public static ActivityOrcamentoCadastroCompletoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without attaching to any parent, then binds the resulting root through bind, which
     * also checks its tag.
     */
    public static ActivityOrcamentoCadastroCompletoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_orcamento_cadastro_completo, null, false), bindingComponent);
    }
    /**
     * Binds an existing, already-inflated root using the default binding component.
     */
    public static ActivityOrcamentoCadastroCompletoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Wraps a root view that was inflated from this layout; a view from any other layout, or with
     * a null tag, is rejected.
     */
    public static ActivityOrcamentoCadastroCompletoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string; otherwise a RuntimeException
        // naming the actual tag is thrown and no binding is created.
        if (!"layout/activity_orcamento_cadastro_completo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrcamentoCadastroCompletoBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cliente
        flag 1 (0x2L): cliente.nome
        flag 2 (0x4L): cliente.email
        flag 3 (0x8L): cliente.telefone
        flag 4 (0x10L): cliente.celular
        flag 5 (0x20L): cliente.cpf
        flag 6 (0x40L): cliente.rg
        flag 7 (0x80L): cliente.logradouro
        flag 8 (0x100L): cliente.numero
        flag 9 (0x200L): cliente.complemento
        flag 10 (0x400L): cliente.cidade
        flag 11 (0x800L): cliente.bairro
        flag 12 (0x1000L): cliente.uf
        flag 13 (0x2000L): cliente.cep
        flag 14 (0x4000L): invalidate all
    flag mapping end*/
}
