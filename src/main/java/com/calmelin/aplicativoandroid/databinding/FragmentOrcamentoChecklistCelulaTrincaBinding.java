/*
 * Binds one ItemOrcamentoTrinca to a checklist row, showing its sequence, text, quantity and a
 * selection string resource. setItemOrcamento (or setVariable) stores the item, registers it as
 * observed local field 0 and sets a dirty bit. Changes the item reports arrive through
 * onFieldChange and set further bits. executeBindings later reads and clears the bits under the
 * instance lock and rewrites only the views those bits cover. The static inflate and bind methods
 * build an instance from the layout resource, and bind accepts only a view carrying the expected
 * layout tag.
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
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;

public class FragmentOrcamentoChecklistCelulaTrincaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 5 to 8 of the array
     * mapBindings fills; slots 0 to 4 are the bound views found through the layout's tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button botaoAprovar;
    public final Button botaoReprovar;
    public final TableRow celulaQuantidadeTrincas;
    public final TableRow celulaSimples;
    private ItemOrcamentoTrinca mItemOrcamento;
    /**
     * Pending-work bits: 1 means the item reference was replaced, 2 means the item reported field
     * 50, and 4 means a full refresh. The field starts at -1 (all bits set), and the constructor's
     * invalidateAll then narrows it to 4.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mLayoutRaiz;
    public final TextView sequenciaItem;
    public final TextView textoItem;
    public final TextView textoQuantidade;
    public final TextView textoSimNao;

    static {
        sViewsWithIds.put(R.id.celula_simples, 5);
        sViewsWithIds.put(R.id.celula_quantidade_trincas, 6);
        sViewsWithIds.put(R.id.botao_aprovar, 7);
        sViewsWithIds.put(R.id.botao_reprovar, 8);
    }

    public FragmentOrcamentoChecklistCelulaTrincaBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves a single observable slot, which setItemOrcamento and onFieldChange use as
        // local field 0 for the item.
        super(bindingComponent, root, 1);
        // 9 is the slot count: indexes 0 to 4 come from layout tags and indexes 5 to 8 from
        // sViewsWithIds, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.botaoAprovar = (Button) bindings[7];
        this.botaoReprovar = (Button) bindings[8];
        this.celulaQuantidadeTrincas = (TableRow) bindings[6];
        this.celulaSimples = (TableRow) bindings[5];
        this.mLayoutRaiz = (LinearLayout) bindings[0];
        // Once the view has been located, its tag from the layout is cleared; every tagged view
        // below gets the same treatment.
        this.mLayoutRaiz.setTag(null);
        this.sequenciaItem = (TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (TextView) bindings[2];
        this.textoItem.setTag(null);
        this.textoQuantidade = (TextView) bindings[4];
        this.textoQuantidade.setTag(null);
        this.textoSimNao = (TextView) bindings[3];
        this.textoSimNao.setTag(null);
        setRootTag(root);
        // Queues a first full pass so every bound view is filled even before an item is set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so pending bits become just 4. Both masks used in
            // executeBindings (5 and 7) contain bit 4, so every bound view is rewritten.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, counts as pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 9 is the variable id this layout uses for the item. Any other id returns false, so
            // the caller knows the value was not taken.
            case 9:
                setItemOrcamento((ItemOrcamentoTrinca) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemOrcamento(ItemOrcamentoTrinca ItemOrcamento) {
        // Moves the change listener from the previous item to this one, so later changes in this
        // item reach onFieldChange. This has to happen before the field is stored.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of updating views immediately, so several setter calls
        // fold into one pass.
        super.requestRebind();
    }

    public ItemOrcamentoTrinca getItemOrcamento() {
        return this.mItemOrcamento;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemOrcamento((ItemOrcamentoTrinca) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemOrcamento(ItemOrcamentoTrinca ItemOrcamento, int fieldId) {
        // fieldId 0 reports a general change and sets bit 1, which refreshes everything. Field 50
        // sets only bit 2, which refreshes textoItem alone. Returning false for other ids skips
        // the rebind.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 50:
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        int quantidade;
        int sequencia;
        int textoSelecao;
        String itemOrcamentoSequenciaJavaLangStringItemOrcamentoQuantidadeJavaLangString = null;
        String itemOrcamentoTexto = null;
        // Snapshot and reset happen together under the lock, so a change that arrives during the
        // pass sets fresh bits for a later pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemOrcamentoTrinca itemOrcamento = this.mItemOrcamento;
        int itemOrcamentoSequenciaInt0 = 0;
        int itemOrcamentoTextoSelecao = 0;
        int itemOrcamentoQuantidade = 0;
        String itemOrcamentoQuantidadeJavaLangString = null;
        // Mask 7 covers any bit, and mask 5 covers bits 1 and 4. For example, dirty bits 2 give 2
        // & 5 = 0, which skips sequence, quantity and selection, while 2 & 7 = 2 still reloads the
        // text.
        if ((7 & dirtyFlags) != 0) {
            if ((5 & dirtyFlags) != 0) {
                // A null item falls back to zeros, so sequenciaItem and textoQuantidade then show
                // "0".
                if (itemOrcamento != null) {
                    sequencia = itemOrcamento.getSequencia();
                } else {
                    sequencia = 0;
                }
                itemOrcamentoSequenciaInt0 = sequencia;
                if (itemOrcamento != null) {
                    textoSelecao = itemOrcamento.getTextoSelecao();
                } else {
                    textoSelecao = 0;
                }
                itemOrcamentoTextoSelecao = textoSelecao;
                if (itemOrcamento != null) {
                    quantidade = itemOrcamento.getQuantidade();
                } else {
                    quantidade = 0;
                }
                itemOrcamentoQuantidade = quantidade;
                // Sequence 3 and quantity 12 become the strings "3" and "12".
                itemOrcamentoSequenciaJavaLangStringItemOrcamentoQuantidadeJavaLangString = String.valueOf(itemOrcamentoSequenciaInt0);
                itemOrcamentoQuantidadeJavaLangString = String.valueOf(itemOrcamentoQuantidade);
            }
            // With a null item, itemOrcamentoTexto stays null and textoItem is set to null.
            if (itemOrcamento != null) {
                itemOrcamentoTexto = itemOrcamento.getTexto();
            }
        }
        if ((5 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.sequenciaItem, itemOrcamentoSequenciaJavaLangStringItemOrcamentoQuantidadeJavaLangString);
            TextViewBindingAdapter.setText(this.textoQuantidade, itemOrcamentoQuantidadeJavaLangString);
            // The int overload of setText treats the value as a string resource id, not as text to
            // print.
            this.textoSimNao.setText(itemOrcamentoTextoSelecao);
        }
        if ((7 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.textoItem, itemOrcamentoTexto);
        }
    }

    public static FragmentOrcamentoChecklistCelulaTrincaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoChecklistCelulaTrincaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoChecklistCelulaTrincaBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_checklist_celula_trinca, root, attachToRoot, bindingComponent);
    }

    public static FragmentOrcamentoChecklistCelulaTrincaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoChecklistCelulaTrincaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, so the inflated root must carry this
        // layout's tag.
        return bind(inflater.inflate(R.layout.fragment_orcamento_checklist_celula_trinca, null, false), bindingComponent);
    }

    public static FragmentOrcamentoChecklistCelulaTrincaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoChecklistCelulaTrincaBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's default variant is accepted; any other view raises
        // a RuntimeException naming the tag found.
        if ("layout/fragment_orcamento_checklist_celula_trinca_0".equals(view.getTag())) {
            return new FragmentOrcamentoChecklistCelulaTrincaBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
