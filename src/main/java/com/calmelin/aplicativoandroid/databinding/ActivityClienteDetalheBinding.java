/*
 * Binds a Cliente one way to seven TextViews in the client detail layout: nome, email, telefone,
 * celular, logradouro, numero and complemento. setCliente stores the object, sets flag 0x1 and
 * requests a rebind; executeBindings then copies all seven values together. The Cliente is never
 * registered for property changes, and onFieldChange always returns false, so changes to a
 * displayed Cliente appear only after setCliente or invalidateAll runs again. Instances come from
 * the static inflate and bind methods, and bind checks the root view's tag.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.Cliente;

public class ActivityClienteDetalheBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the panel at index 8 is found by id; indexes 0 to 7 go to the root and the seven
        // TextViews, in the order the constructor assigns them.
        sViewsWithIds.put(R.id.layout_painel_cliente, 8);
    }

    // views
    public final LinearLayout layoutPainelCliente;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    // variables
    private Cliente mCliente;

    public ActivityClienteDetalheBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observable slots, which is consistent with onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        // 9 entries, indexes 0 to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutPainelCliente = (LinearLayout) bindings[8];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Flag 0x2 belongs to no variable. Because the check in executeBindings uses 0x3,
                // this first pass writes all seven views even before any Cliente is set: 0x2 & 0x3
                // = 0x2, which is not zero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Variable id 3 selects cliente; any other id returns false and changes nothing.
                case 3 :
                    setCliente((Cliente) variable);
                    variableSet= true;
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setCliente(Cliente Cliente) {
        // The object is only stored, with no updateRegistration, so later changes inside it do not
        // mark the binding dirty.
        this.mCliente = Cliente;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that property 3 changed, then queues the pass that
        // copies the values.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Cliente getCliente() {
        return mCliente;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a setCliente made during the pass
            // leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clienteComplemento = null;
        java.lang.String clienteNome = null;
        java.lang.String clienteTelefone = null;
        java.lang.String clienteEmail = null;
        com.calmelin.aplicativoandroid.servicos.entidades.Cliente cliente = mCliente;
        java.lang.String clienteLogradouro = null;
        java.lang.String clienteNumero = null;
        java.lang.String clienteCelular = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When cliente is null, all seven locals stay null and each view is given null
                // text.
                if (cliente != null) {
                    // read cliente.complemento
                    clienteComplemento = cliente.getComplemento();
                    // read cliente.nome
                    clienteNome = cliente.getNome();
                    // read cliente.telefone
                    clienteTelefone = cliente.getTelefone();
                    // read cliente.email
                    clienteEmail = cliente.getEmail();
                    // read cliente.logradouro
                    clienteLogradouro = cliente.getLogradouro();
                    // read cliente.numero
                    clienteNumero = cliente.getNumero();
                    // read cliente.celular
                    clienteCelular = cliente.getCelular();
                }
        }
        // Uses the same 0x3 mask as the read above, so every view is written on any pass that
        // carries either flag; mboundView1 to mboundView7 receive nome, email, telefone, celular,
        // logradouro, numero and complemento in that order.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, clienteNome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, clienteEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, clienteTelefone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, clienteCelular);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, clienteLogradouro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, clienteNumero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, clienteComplemento);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cliente
        flag 1 (0x2L): null
    flag mapping end*/

    public static ActivityClienteDetalheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClienteDetalheBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityClienteDetalheBinding) DataBindingUtil.inflate(inflater, R.layout.activity_cliente_detalhe,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityClienteDetalheBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClienteDetalheBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and binds its root through the tag check below.
        return bind(inflater.inflate(R.layout.activity_cliente_detalhe, null, false), bindingComponent);
    }

    public static ActivityClienteDetalheBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityClienteDetalheBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of activity_cliente_detalhe carries this tag; any other view, including one
        // with a null tag, makes bind throw a RuntimeException.
        if (!"layout/activity_cliente_detalhe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityClienteDetalheBinding(bindingComponent, view);
    }
}
