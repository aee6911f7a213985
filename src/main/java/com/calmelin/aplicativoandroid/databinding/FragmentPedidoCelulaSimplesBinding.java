/*
 * Binds a simple budget-item row to an ItemOrcamentoSimples, showing its sequence number, a
 * resource-backed text and, when enabled, a checklist button panel. setItemOrcamento, or
 * setVariable with id 9, registers the item for change notifications, stores it, sets bit 0x1 and
 * requests a rebind. A whole-object change notification from the item sets the same bit through
 * onFieldChange. executeBindings snapshots and clears the flags, reads three getters once, and
 * updates the panel visibility and both texts. Instances come from inflate or bind, and bind
 * checks the root's layout tag before constructing.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;

public class FragmentPedidoCelulaSimplesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the two buttons are found by id, in slots 4 and 5; the other views are found by binding
     * tag.
     */
    private static final SparseIntArray sViewsWithIds;
    public final Button botaoAprovar;
    public final Button botaoReprovar;
    public final TableRow celulaSimples;
    public final TextView sequenciaItem;
    private ItemOrcamentoSimples mItemOrcamento;
    /**
     * Bit 0x1 means the item was replaced or notified a change, and bit 0x2 means a full refresh;
     * executeBindings works when either is set. Guarded by synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout painelBotoesChecklist;
    public final TextView textoItem;

    static {
        sIncludes = (ViewDataBinding.IncludedLayouts) null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.botao_aprovar, 4);
        sViewsWithIds.put(R.id.botao_reprovar, 5);
    }

    public FragmentPedidoCelulaSimplesBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field, slot 0, which holds the item registered in setItemOrcamento.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        // Six slots: 0 to 3 are tagged views, and 4 and 5 are the buttons from sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.botaoAprovar = (Button) bindings[4];
        this.botaoReprovar = (Button) bindings[5];
        this.celulaSimples = (TableRow) bindings[0];
        this.celulaSimples.setTag(null);
        this.painelBotoesChecklist = (LinearLayout) bindings[3];
        this.painelBotoesChecklist.setTag(null);
        this.sequenciaItem = (TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (TextView) bindings[2];
        this.textoItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2, which is enough because executeBindings tests only
                // the 0x3 mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 9 :
                setItemOrcamento((ItemOrcamentoSimples) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(ItemOrcamentoSimples ItemOrcamento) {
        // Moves the slot-0 observer from the previous item to the new one, so notifications from a
        // replaced item no longer reach this row; passing null stops observation.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ItemOrcamentoSimples getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered field; any other slot falls through and returns false.
            case 0 :
                return onChangeItemOrcamento((ItemOrcamentoSimples) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the framework's id for a change of all properties. Only that id marks the item
     * dirty, so notifications for single properties do not rebind this row.
     */
    private boolean onChangeItemOrcamento(ItemOrcamentoSimples ItemOrcamento, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // Returning true tells the framework that a rebind is needed.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so changes reported during this pass are kept for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOrcamentoSequencia = 0;
        java.lang.String itemOrcamentoSequenciaJavaLangString = null;
        int itemOrcamentoTextoSelecao = 0;
        int itemOrcamentoExibeBotoesChecklistViewVISIBLEViewGONE = 0;
        boolean itemOrcamentoExibeBotoesChecklist = false;
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples itemOrcamento = mItemOrcamento;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item leaves sequence 0, text id 0 and the checklist flag false, so the panel
            // becomes GONE.
            if (itemOrcamento != null) {
                itemOrcamentoSequencia = itemOrcamento.getSequencia();
                itemOrcamentoTextoSelecao = itemOrcamento.getTextoSelecao();
                itemOrcamentoExibeBotoesChecklist = itemOrcamento.exibeBotoesChecklist();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemOrcamentoExibeBotoesChecklist) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }
            // Example: sequence 7 becomes the string "7" shown in sequenciaItem.
            itemOrcamentoSequenciaJavaLangString=String.valueOf(itemOrcamentoSequencia);
            // The checklist button panel is visible only when exibeBotoesChecklist returns true.
            itemOrcamentoExibeBotoesChecklistViewVISIBLEViewGONE = itemOrcamentoExibeBotoesChecklist ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.painelBotoesChecklist.setVisibility(itemOrcamentoExibeBotoesChecklistViewVISIBLEViewGONE);
            // The sequence goes through the String path of TextViewBindingAdapter, while textoItem
            // below uses setText(int), which reads the value as a string resource id.
            TextViewBindingAdapter.setText(this.sequenciaItem, itemOrcamentoSequenciaJavaLangString);
            this.textoItem.setText(itemOrcamentoTextoSelecao);
        }
    }

    public static FragmentPedidoCelulaSimplesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaSimplesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentPedidoCelulaSimplesBinding)DataBindingUtil.  <FragmentPedidoCelulaSimplesBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_simples, root, attachToRoot, bindingComponent);
    }
    public static FragmentPedidoCelulaSimplesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaSimplesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_simples, null, false), bindingComponent);
    }
    public static FragmentPedidoCelulaSimplesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaSimplesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's binding tag, so the casts in the
        // constructor apply only to this layout.
        if (!"layout/fragment_pedido_celula_simples_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPedidoCelulaSimplesBinding(bindingComponent, view);
    }
}
