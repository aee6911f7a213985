/*
 * Shows one ItemCalendario in a table row: its sequence number and its start and end texts. The
 * containers around start and end are made clickable according to the item's two "not defined"
 * flags. Unlike the trinca row, the item is not observed, so changes inside it appear only after
 * setItemCalendario or invalidateAll runs again. executeBindings clears the dirty bits under the
 * lock and rewrites all five bound views together whenever either bit is set.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;

public class FragmentPedidoItemDataBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 6 to 8 are the three icon views, found by id and exposed publicly. Slots 0 to 5
        // are found by tag and kept privately as the mboundView fields.
        sViewsWithIds.put(R.id.icone_calendario, 6);
        sViewsWithIds.put(R.id.icone_inicio, 7);
        sViewsWithIds.put(R.id.icone_fim, 8);
    }

    public final android.widget.TextView iconeCalendario;
    public final android.widget.TextView iconeFim;
    public final android.widget.TextView iconeInicio;
    private com.calmelin.aplicativoandroid.entidades.ItemCalendario mItemCalendario;
    /**
     * All bits stay set until invalidateAll sets 0x2. Bit 0x1 tracks the item reference and 0x2 a
     * full refresh.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.TableRow mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.LinearLayout mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.LinearLayout mboundView4;
    private final android.widget.TextView mboundView5;

    public FragmentPedidoItemDataBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, because the item is never registered for change notices.
        super(bindingComponent, root, 0);
        // Nine slots, indices 0 to 8, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.iconeCalendario = (android.widget.TextView) bindings[6];
        this.iconeFim = (android.widget.TextView) bindings[8];
        this.iconeInicio = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.widget.TableRow) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which passes the 0x3 mask and forces every view
                // to refresh.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 8 is the id of the itemCalendario variable; other ids are refused with false.
            case 8 :
                setItemCalendario((com.calmelin.aplicativoandroid.entidades.ItemCalendario) variable);
                return true;
        }
        return false;
    }

    public void setItemCalendario(com.calmelin.aplicativoandroid.entidades.ItemCalendario ItemCalendario) {
        // No updateRegistration here, so no listener is attached to the item and its own property
        // changes do not trigger a rebind.
        this.mItemCalendario = ItemCalendario;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public com.calmelin.aplicativoandroid.entidades.ItemCalendario getItemCalendario() {
        return mItemCalendario;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is nothing to react to, and returning false
        // requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemCalendarioInicio = null;
        com.calmelin.aplicativoandroid.entidades.ItemCalendario itemCalendario = mItemCalendario;
        java.lang.String itemCalendarioFim = null;
        boolean itemCalendarioPeriodoFimNaoDefinido = false;
        boolean itemCalendarioPeriodoInicioNaoDefinido = false;
        int itemCalendarioSequencia = 0;
        java.lang.String itemCalendarioSequenciaJavaLangString = null;

        // Both bits lead to the same reads. Example: setItemCalendario leaves 0x1 and
        // invalidateAll leaves 0x2; either ANDed with 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null item, start and end stay null, both flags stay false so neither
                // container is clickable, and the sequence shows "0".
                if (itemCalendario != null) {
                    // read itemCalendario.inicio
                    itemCalendarioInicio = itemCalendario.getInicio();
                    // read itemCalendario.periodoInicioNaoDefinido
                    itemCalendarioPeriodoInicioNaoDefinido = itemCalendario.getPeriodoInicioNaoDefinido();
                    // read itemCalendario.fim
                    itemCalendarioFim = itemCalendario.getFim();
                    // read itemCalendario.periodoFimNaoDefinido
                    itemCalendarioPeriodoFimNaoDefinido = itemCalendario.getPeriodoFimNaoDefinido();
                    // read itemCalendario.sequencia
                    itemCalendarioSequencia = itemCalendario.getSequencia();
                }

                // read String.valueOf(itemCalendario.sequencia)
                itemCalendarioSequenciaJavaLangString = java.lang.String.valueOf(itemCalendarioSequencia);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemCalendarioSequenciaJavaLangString);
            // The start container is clickable exactly when the item reports its start period as
            // not defined; the end container at mboundView4 follows the same rule.
            this.mboundView2.setClickable(itemCalendarioPeriodoInicioNaoDefinido);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemCalendarioInicio);
            this.mboundView4.setClickable(itemCalendarioPeriodoFimNaoDefinido);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, itemCalendarioFim);
        }
    }
    public static FragmentPedidoItemDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoItemDataBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentPedidoItemDataBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pedido_item_data, root, attachToRoot, bindingComponent);
    }
    public static FragmentPedidoItemDataBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoItemDataBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_pedido_item_data, null, false), bindingComponent);
    }
    public static FragmentPedidoItemDataBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoItemDataBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout before the constructor maps
        // it.
        if (!"layout/fragment_pedido_item_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPedidoItemDataBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): ItemCalendario
        flag 1 (0x2L): null
    flag mapping end*/
}
