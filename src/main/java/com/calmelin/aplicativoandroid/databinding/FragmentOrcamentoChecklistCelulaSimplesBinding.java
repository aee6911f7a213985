/*
 * Binds one simple checklist table row to an ItemOrcamentoSimples, showing its sequence number, a
 * text resource and, when allowed, the approve/reject button panel. setItemOrcamento registers the
 * item as observed field 0 and sets dirty bit 1; invalidateAll sets bit 2. A change notification
 * from the item with field id 0 also sets bit 1, so the row refreshes without the setter being
 * called again. executeBindings reads and clears the flags under the object lock and writes all
 * views in one pass. Every inflate and bind path ends in the constructor, which maps six slots and
 * leaves a full rebind pending.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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

public class FragmentOrcamentoChecklistCelulaSimplesBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the two buttons are found by id (slots 4 and 5); slots 0 to 3 are bound views reached
     * through their tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final Button botaoAprovar;
    @NonNull
    public final Button botaoReprovar;
    @NonNull
    public final TableRow celulaSimples;
    @NonNull
    private final LinearLayout mboundView3;
    private ItemOrcamentoSimples mItemOrcamento;
    /**
     * Bit 1 means the item or one of its properties changed and bit 2 means rebind everything. The
     * initial -1 is replaced by 2 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView sequenciaItem;
    @NonNull
    public final TextView textoItem;

    static {
        sViewsWithIds.put(R.id.botao_aprovar, 4);
        sViewsWithIds.put(R.id.botao_reprovar, 5);
    }

    public FragmentOrcamentoChecklistCelulaSimplesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which setItemOrcamento fills through
        // updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.botaoAprovar = (Button) bindings[4];
        this.botaoReprovar = (Button) bindings[5];
        this.celulaSimples = (TableRow) bindings[0];
        this.celulaSimples.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.sequenciaItem = (TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (TextView) bindings[2];
        this.textoItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of ORing still passes every (dirtyFlags & 3) test, so all views
            // are refreshed.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Id 9 matches the id setItemOrcamento passes to notifyPropertyChanged. Any other id
            // returns false.
            case 9:
                setItemOrcamento((ItemOrcamentoSimples) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(@Nullable ItemOrcamentoSimples ItemOrcamento) {
        // Moves the change listener from the previous item to the new one, or drops it when the
        // argument is null. Only the current item's notifications then reach onFieldChange.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ItemOrcamentoSimples getItemOrcamento() {
        return this.mItemOrcamento;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean onChangeItemOrcamento = false;
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only registered observable; any other slot falls through and
                // returns false.
                onChangeItemOrcamento = onChangeItemOrcamento((ItemOrcamentoSimples) object, fieldId);
                break;
        }
        return onChangeItemOrcamento;
    }

    private boolean onChangeItemOrcamento(ItemOrcamentoSimples ItemOrcamento, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the row dirty. A notification for any other single field id
            // returns false and causes no rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        String sequenciaItemJavaLangString = null;
        int exibeBotoesChecklistViewGONE = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock. A notification that arrives
            // mid-pass leaves a new pending rebind instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemOrcamentoSimples itemOrcamento = this.mItemOrcamento;
        int itemSequencia = 0;
        int textoItemTextoSelecao = 0;
        boolean exibeBotoesChecklist = false;
        if ((dirtyFlags & 3) != 0) {
            // With a null item the sequence stays 0, the text id stays 0 and the buttons flag
            // stays false. The row then shows "0", empty text and no buttons panel.
            if (itemOrcamento != null) {
                itemSequencia = itemOrcamento.getSequencia();
                textoItemTextoSelecao = itemOrcamento.getTextoSelecao();
                exibeBotoesChecklist = itemOrcamento.exibeBotoesChecklist();
            }
            if ((dirtyFlags & 3) != 0) {
                if (exibeBotoesChecklist) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            // String.valueOf turns a sequence of 3 into "3", and a null item gives "0".
            sequenciaItemJavaLangString = String.valueOf(itemSequencia);
            // The button panel (mboundView3) is visible (0) only when exibeBotoesChecklist is
            // true; otherwise it is gone (8).
            exibeBotoesChecklistViewGONE = exibeBotoesChecklist ? 0 : 8;
        }
        if ((dirtyFlags & 3) != 0) {
            this.mboundView3.setVisibility(exibeBotoesChecklistViewGONE);
            TextViewBindingAdapter.setText(this.sequenciaItem, sequenciaItemJavaLangString);
            // A zero text id clears the text through a null string instead of passing 0 to
            // setText(int), which would fail the resource lookup.
            if (textoItemTextoSelecao != 0) {
                this.textoItem.setText(textoItemTextoSelecao);
            } else {
                TextViewBindingAdapter.setText(this.textoItem, null);
            }
        }
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoChecklistCelulaSimplesBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_checklist_celula_simples, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaSimplesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the root tag in bind before building the binding.
        return bind(inflater.inflate(R.layout.fragment_orcamento_checklist_celula_simples, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaSimplesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaSimplesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's tag string makes bind throw a RuntimeException
        // naming the tag it found.
        if ("layout/fragment_orcamento_checklist_celula_simples_0".equals(view.getTag())) {
            return new FragmentOrcamentoChecklistCelulaSimplesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
