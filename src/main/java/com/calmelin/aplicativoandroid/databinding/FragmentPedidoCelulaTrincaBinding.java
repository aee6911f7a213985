/*
 * Binds one ItemOrcamentoTrinca to a row layout, copying its sequence, selection text resource,
 * quantity and text into four TextViews. The constructor maps the view tree into an array by slot,
 * keeps the views that carry an id or receive values, and marks everything dirty so the first
 * rebind fills every bound view. Setting the item, or a change notice from the observed item, ORs
 * bits into mDirtyFlags. executeBindings later takes and clears those bits under the lock and
 * refreshes only the views whose bits are set. The static inflate and bind methods are the entry
 * points, and bind checks the root's layout tag before constructing.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;

public class FragmentPedidoCelulaTrincaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 5 to 9 are views found by id that get no
     * bound values, while slots 0 to 4 are the views that receive values.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.celula_simples, 5);
        sViewsWithIds.put(R.id.celula_quantidade_trincas, 6);
        sViewsWithIds.put(R.id.painel_opcao_checklist, 7);
        sViewsWithIds.put(R.id.botao_aprovar, 8);
        sViewsWithIds.put(R.id.botao_reprovar, 9);
    }

    public final android.widget.Button botaoAprovar;
    public final android.widget.Button botaoReprovar;
    public final android.widget.TableRow celulaQuantidadeTrincas;
    public final android.widget.TableRow celulaSimples;
    public final android.widget.LinearLayout painelOpcaoChecklist;
    public final android.widget.TextView sequenciaItem;
    public final android.widget.TextView textoItem;
    public final android.widget.TextView textoQuantidade;
    public final android.widget.TextView textoSimNao;
    private com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca mItemOrcamento;
    /**
     * Starts with every bit set until the constructor's invalidateAll narrows it to 0x4. Bit 0x1
     * tracks the item reference, 0x2 the item's field 50, and 0x4 a full refresh.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.LinearLayout mboundView0;

    public FragmentPedidoCelulaTrincaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observable slots; setItemOrcamento registers the item in slot 0.
        super(bindingComponent, root, 1);
        // Ten slots, indices 0 to 9, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.botaoAprovar = (android.widget.Button) bindings[8];
        this.botaoReprovar = (android.widget.Button) bindings[9];
        this.celulaQuantidadeTrincas = (android.widget.TableRow) bindings[6];
        this.celulaSimples = (android.widget.TableRow) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on bound views only serve to locate them while mapBindings runs, so they are
        // cleared once the references are stored.
        this.mboundView0.setTag(null);
        this.painelOpcaoChecklist = (android.widget.LinearLayout) bindings[7];
        this.sequenciaItem = (android.widget.TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (android.widget.TextView) bindings[2];
        this.textoItem.setTag(null);
        this.textoQuantidade = (android.widget.TextView) bindings[4];
        this.textoQuantidade.setTag(null);
        this.textoSimNao = (android.widget.TextView) bindings[3];
        this.textoSimNao.setTag(null);
        setRootTag(root);
        // Queues a first full rebind, so the views are filled even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces pending bits with the full-refresh bit 0x4,
                // which passes both the 0x7 and 0x5 masks in executeBindings.
                mDirtyFlags = 0x4L;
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
            // 9 is the id of the itemOrcamento variable; any other id returns false, telling the
            // caller this layout does not declare it.
            case 9 :
                setItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca) variable);
                return true;
        }
        return false;
    }

    public void setItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca ItemOrcamento) {
        // Attaches this binding as a listener on the new item in local slot 0, replacing the
        // previous one, so the item's property changes arrive in onFieldChange with localFieldId
        // 0.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding itself that variable 9 changed, before the views are
        // rebound.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca) object, fieldId);
        }
        return false;
    }
    /**
     * Returns true only for field ids it reacts to, which schedules a rebind; any other field id
     * returns false and leaves the views alone.
     */
    private boolean onChangeItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca ItemOrcamento, int fieldId) {
        // field id 0 means that every property of the item changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // Field 50 sets only bit 0x2, which is inside the 0x7 mask but not 0x5. So only
            // textoItem is refreshed; sequence, quantity and selection text keep their values.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change arriving while views are updated sets
        // fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca itemOrcamento = mItemOrcamento;
        java.lang.String itemOrcamentoSequenciaJavaLangString = null;
        java.lang.String itemOrcamentoTexto = null;
        int itemOrcamentoSequencia = 0;
        java.lang.String itemOrcamentoQuantidadeJavaLangString = null;
        int itemOrcamentoTextoSelecao = 0;
        int itemOrcamentoQuantidade = 0;

        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setItemOrcamento the flags are 0x1, and 0x1 & 0x5 is nonzero, so the
            // numeric fields are read. After only a field-50 change the flags are 0x2, which skips
            // this block.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With a null item the ints stay 0, so sequence and quantity are shown as "0"
                    // rather than left blank.
                    if (itemOrcamento != null) {
                        // read itemOrcamento.sequencia
                        itemOrcamentoSequencia = itemOrcamento.getSequencia();
                        // read itemOrcamento.textoSelecao
                        itemOrcamentoTextoSelecao = itemOrcamento.getTextoSelecao();
                        // read itemOrcamento.quantidade
                        itemOrcamentoQuantidade = itemOrcamento.getQuantidade();
                    }

                    // read String.valueOf(itemOrcamento.sequencia)
                    itemOrcamentoSequenciaJavaLangString = java.lang.String.valueOf(itemOrcamentoSequencia);
                    // read String.valueOf(itemOrcamento.quantidade)
                    itemOrcamentoQuantidadeJavaLangString = java.lang.String.valueOf(itemOrcamentoQuantidade);
            }

                if (itemOrcamento != null) {
                    // read itemOrcamento.texto
                    itemOrcamentoTexto = itemOrcamento.getTexto();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sequenciaItem, itemOrcamentoSequenciaJavaLangString);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoQuantidade, itemOrcamentoQuantidadeJavaLangString);
            // textoSelecao is an int, so this calls the setText(int) overload, which takes a
            // string resource id.
            this.textoSimNao.setText(itemOrcamentoTextoSelecao);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoItem, itemOrcamentoTexto);
        }
    }
    public static FragmentPedidoCelulaTrincaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaTrincaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentPedidoCelulaTrincaBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_pedido_celula_trinca, root, attachToRoot, bindingComponent);
    }
    public static FragmentPedidoCelulaTrincaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaTrincaBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_pedido_celula_trinca, null, false), bindingComponent);
    }
    public static FragmentPedidoCelulaTrincaBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaTrincaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag does not name this layout, so a binding is never built
        // over a different view tree.
        if (!"layout/fragment_pedido_celula_trinca_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPedidoCelulaTrincaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemOrcamento
        flag 1 (0x2L): itemOrcamento field 50
        flag 2 (0x4L): null
    flag mapping end*/
}
