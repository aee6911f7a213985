/*
 * Builds the view binding for the quote confirmation layout: it maps the view tree to fields once,
 * holds a Cliente, and copies six of its text properties into TextViews. Callers get an instance
 * through inflate or bind and set the client with setCliente; the framework later runs
 * executeBindings. Pending work is kept as bits in mDirtyFlags, guarded by a lock on the instance:
 * invalidateAll and setCliente set a bit and request a rebind, and executeBindings takes and
 * clears the bits before it writes the views. The button and the table are only found by id and
 * carry no expression.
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
import com.calmelin.aplicativoandroid.servicos.entidades.Cliente;

/**
 * Binds a Cliente to the six TextViews of the client header in the confirmation layout; the items
 * table and the confirm button are only exposed as references found by id.
 */
public class ActivityOrcamentoConfirmacaoBinding extends ViewDataBinding  {

    /**
     * Null because the layout includes no other binding layouts; it is passed to mapBindings as
     * is.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views with an id but no expression take slots 7 and 8. Slots 0 to 6 are the root and the
        // six bound TextViews, which are found through their layout tags.
        sViewsWithIds.put(R.id.tabela_itens_orcamento_confirmacao, 7);
        sViewsWithIds.put(R.id.botao_confirmar, 8);
    }
    // views
    @NonNull
    public final android.widget.Button botaoConfirmar;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.TableLayout tabelaItensOrcamentoConfirmacao;
    // variables
    @Nullable
    private Cliente mCliente;

    /**
     * bind checks the root tag before it calls this constructor; calling the constructor directly
     * skips that check.
     */
    public ActivityOrcamentoConfirmacaoBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // No observable fields are tracked, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // The array length 9 covers slots 0 to 8, and the casts below index into it up to slot 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.botaoConfirmar = (android.widget.Button) bindings[8];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that identified this view to mapBindings, now that the view is held in a
        // field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tabelaItensOrcamentoConfirmacao = (android.widget.TableLayout) bindings[7];
        // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from
        // that view later.
        setRootTag(root);
        // Schedules a first pass even before any Cliente is set, so the six TextViews start out
        // cleared.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for everything, and executeBindings tests the mask 0x3, so all
                // six TextViews are rewritten. Plain assignment drops any earlier bits, which 0x2
                // already covers.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setCliente or invalidateAll, means executeBindings has not
            // run since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, so a caller can tell that this layout does not declare that
        // variable.
        switch (variableId) {
            // Id 3 is BR.Cliente.
            case 3 :
                setCliente((com.calmelin.aplicativoandroid.servicos.entidades.Cliente) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCliente(@Nullable com.calmelin.aplicativoandroid.servicos.entidades.Cliente Cliente) {
        this.mCliente = Cliente;
        synchronized(this) {
            // Bit 0x1 marks the client as changed, and the OR keeps a pending 0x2. For example,
            // flags are 0x2 right after construction and 0x3 after this call.
            mDirtyFlags |= 0x1L;
        }
        // Listeners added with addOnPropertyChangedCallback are told here; the views themselves
        // only change when the requested rebind runs executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.calmelin.aplicativoandroid.servicos.entidades.Cliente getCliente() {
        return mCliente;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies the bits and clears them under the lock, so a setCliente that arrives during this
        // pass sets a new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clienteNome = null;
        java.lang.String clienteComplemento = null;
        java.lang.String clienteTelefone = null;
        java.lang.String clienteLogradouro = null;
        java.lang.String clienteNumero = null;
        java.lang.String clienteEmail = null;
        // mCliente is read once, so all six values come from the same object even if setCliente
        // runs during the pass.
        com.calmelin.aplicativoandroid.servicos.entidades.Cliente cliente = mCliente;

        // Either bit, 0x1 or 0x2, causes the values to be read; with flags at 0 nothing below
        // runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cliente every local stays null, and all six TextViews are cleared.
                if (cliente != null) {
                    // read cliente.nome
                    clienteNome = cliente.getNome();
                    // read cliente.complemento
                    clienteComplemento = cliente.getComplemento();
                    // read cliente.telefone
                    clienteTelefone = cliente.getTelefone();
                    // read cliente.logradouro
                    clienteLogradouro = cliente.getLogradouro();
                    // read cliente.numero
                    clienteNumero = cliente.getNumero();
                    // read cliente.email
                    clienteEmail = cliente.getEmail();
                }
        }
        // Uses the same mask as the read above, so the views are written exactly when the values
        // were read.
        if ((dirtyFlags & 0x3L) != 0) {
            // Slot mapping: 1 nome, 2 logradouro, 3 numero, 4 complemento, 5 telefone, 6 email.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, clienteNome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, clienteLogradouro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, clienteNumero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, clienteComplemento);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, clienteTelefone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, clienteEmail);
        }
    }

    /**
     * Uses DataBindingUtil's default component; otherwise it behaves like the four-argument form.
     */
    public static ActivityOrcamentoConfirmacaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When root is given, attachToRoot decides whether the new tree is added to it;
     * DataBindingUtil.inflate returns the binding, and the cast gives this type.
     */
    public static ActivityOrcamentoConfirmacaoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityOrcamentoConfirmacaoBinding) DataBindingUtil.inflate(inflater, R.layout.activity_orcamento_confirmacao, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrcamentoConfirmacaoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the XML root's layout params are not resolved against one; the
     * result then goes through bind and its tag check.
     */
    public static ActivityOrcamentoConfirmacaoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_orcamento_confirmacao, null, false), bindingComponent);
    }

    /**
     * For a view that was already inflated elsewhere; it goes through the same tag check.
     */
    public static ActivityOrcamentoConfirmacaoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoConfirmacaoBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout tag. Any other tag, or no tag at all (the
        // message then shows null), throws a RuntimeException instead of building a binding.
        if (!"layout/activity_orcamento_confirmacao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrcamentoConfirmacaoBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cliente
        flag 1 (0x2L): null
    flag mapping end*/
}
