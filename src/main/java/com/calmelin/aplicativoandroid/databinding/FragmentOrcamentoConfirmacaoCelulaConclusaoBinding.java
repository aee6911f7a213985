/*
 * Binds the conclusion-cell layout to one ItemOrcamentoConclusao. The constructor maps the
 * inflated view tree into a 19-slot array and keeps 18 views by id as public fields, plus a
 * private root LinearLayout. The static inflate and bind factories are the entry points, and bind
 * checks the root's tag before constructing. The item variable and a dirty-flag word are kept
 * under the instance lock, but executeBindings only clears the flags and writes to no view, so the
 * views are filled by callers through the public fields.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConclusao;

public class FragmentOrcamentoConfirmacaoCelulaConclusaoBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 is taken by the root, so the
     * slots run from 1 to 18 and the array needs 19 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sequencia_item0, 1);
        sViewsWithIds.put(R.id.sp_formas_pagamento, 2);
        sViewsWithIds.put(R.id.linha_meio_pagamento, 3);
        sViewsWithIds.put(R.id.sp_meios_pagamento, 4);
        sViewsWithIds.put(R.id.celula_simples, 5);
        sViewsWithIds.put(R.id.sequencia_item, 6);
        sViewsWithIds.put(R.id.texto_item_valor, 7);
        sViewsWithIds.put(R.id.texto_item_valor_a_vista, 8);
        sViewsWithIds.put(R.id.texto_item, 9);
        sViewsWithIds.put(R.id.celula_complexa, 10);
        sViewsWithIds.put(R.id.texto_item_valor_pedido_anterior, 11);
        sViewsWithIds.put(R.id.texto_item_valor_ja_pago, 12);
        sViewsWithIds.put(R.id.texto_item_valor_novo_pedido, 13);
        sViewsWithIds.put(R.id.texto_item_valor_diferenca, 14);
        sViewsWithIds.put(R.id.texto_item_valor_diferenca_a_vista, 15);
        sViewsWithIds.put(R.id.texto_item_novo_prazo_execucao, 16);
        sViewsWithIds.put(R.id.sequencia_item2, 17);
        sViewsWithIds.put(R.id.concorda_termos_uso, 18);
    }
    // views
    @NonNull
    public final TableRow celulaComplexa;
    @NonNull
    public final TableRow celulaSimples;
    @NonNull
    public final CheckBox concordaTermosUso;
    @NonNull
    public final TableRow linhaMeioPagamento;
    /**
     * Root container held in slot 0. It is private because only the constructor uses it, to clear
     * its tag.
     */
    private final LinearLayout layoutRaiz;
    @NonNull
    public final TextView sequenciaItem;
    @NonNull
    public final TextView sequenciaItem0;
    @NonNull
    public final TextView sequenciaItem2;
    @NonNull
    public final Spinner spFormasPagamento;
    @NonNull
    public final Spinner spMeiosPagamento;
    @NonNull
    public final TextView textoItem;
    @NonNull
    public final TextView textoItemNovoPrazoExecucao;
    @NonNull
    public final TextView textoItemValor;
    @NonNull
    public final TextView textoItemValorAVista;
    @NonNull
    public final TextView textoItemValorDiferenca;
    @NonNull
    public final TextView textoItemValorDiferencaAVista;
    @NonNull
    public final TextView textoItemValorJaPago;
    @NonNull
    public final TextView textoItemValorNovoPedido;
    @NonNull
    public final TextView textoItemValorPedidoAnterior;
    // variables
    private ItemOrcamentoConclusao mItemOrcamento;
    /**
     * Bit 0x1 marks a change of the item and 0x2 asks for a full rebind. Starting at -1 sets every
     * bit, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public FragmentOrcamentoConfirmacaoCelulaConclusaoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 makes the base class keep one observer slot, the one onFieldChange sees as
        // localFieldId 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills a 19-slot array from the tagged root and the ids in
        // sViewsWithIds. Each cast below relies on the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.celulaComplexa = (TableRow) bindings[10];
        this.celulaSimples = (TableRow) bindings[5];
        this.concordaTermosUso = (CheckBox) bindings[18];
        this.linhaMeioPagamento = (TableRow) bindings[3];
        this.layoutRaiz = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked, so it does not stay on the root once this
        // binding holds the view.
        this.layoutRaiz.setTag(null);
        this.sequenciaItem = (TextView) bindings[6];
        this.sequenciaItem0 = (TextView) bindings[1];
        this.sequenciaItem2 = (TextView) bindings[17];
        this.spFormasPagamento = (Spinner) bindings[2];
        this.spMeiosPagamento = (Spinner) bindings[4];
        this.textoItem = (TextView) bindings[9];
        this.textoItemNovoPrazoExecucao = (TextView) bindings[16];
        this.textoItemValor = (TextView) bindings[7];
        this.textoItemValorAVista = (TextView) bindings[8];
        this.textoItemValorDiferenca = (TextView) bindings[14];
        this.textoItemValorDiferencaAVista = (TextView) bindings[15];
        this.textoItemValorJaPago = (TextView) bindings[12];
        this.textoItemValorNovoPedido = (TextView) bindings[13];
        this.textoItemValorPedidoAnterior = (TextView) bindings[11];
        // Stores this binding on the root view so the library can find it again from the view.
        // invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them in, so only the full-rebind bit
                // remains set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised by onChangeItemOrcamento, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted: the value is cast and stored, and true is returned. Any
     * other id returns false, so the caller can tell the variable does not belong here. An object
     * of the wrong type fails the cast with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // id of the itemOrcamento variable
            case 9 :
                setItemOrcamento((ItemOrcamentoConclusao) variable);
                return variableSet;
        }
        return false;
    }

    /**
     * Only stores the reference. It registers no observer, sets no dirty bit and requests no
     * rebind.
     */
    public void setItemOrcamento(@Nullable ItemOrcamentoConclusao itemOrcamento) {
        this.mItemOrcamento = itemOrcamento;
    }

    @Nullable
    public ItemOrcamentoConclusao getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((ItemOrcamentoConclusao) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole item changed: bit 0x1 is set, and true tells the base class to
     * schedule a rebind. Other field ids return false.
     */
    private boolean onChangeItemOrcamento(ItemOrcamentoConclusao ItemOrcamento, int fieldId) {
        switch (fieldId) {
            // the whole object changed
            case 0: {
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
        // The flags are copied and reset under the lock, so a change arriving during a pass sets
        // fresh bits for the next one. The copy is not read afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaConclusaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaConclusaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when asked, and returns its
        // binding as a ViewDataBinding, hence the cast.
        return (FragmentOrcamentoConfirmacaoCelulaConclusaoBinding)DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_confirmacao_celula_conclusao, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaConclusaoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaConclusaoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_conclusao, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaConclusaoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaConclusaoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout tag ending in _0. Any other tag, or none, throws a
        // RuntimeException naming the tag found, before any field is set.
        if (!"layout/fragment_orcamento_confirmacao_celula_conclusao_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrcamentoConfirmacaoCelulaConclusaoBinding(bindingComponent, view);
    }
}
