/*
 * Binds the inflated popup layout to typed view fields and holds one ItemOrcamentoComplexoDetalhe
 * variable. All the static inflate and bind methods end in the constructor. The constructor has
 * mapBindings walk the view tree into a 13-slot array, then casts each slot into its field by
 * index. A long bitmask, mDirtyFlags, guarded by synchronized(this), records pending work and is
 * shared by invalidateAll, hasPendingBindings, onChangeItemOrcamento and executeBindings.
 * executeBindings reads and clears that mask without writing to any view.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;

public class PopupOrcamentoEscolhaMassaCorridaBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the bindings array. Slot 0 has no entry here; the
     * constructor reads the root ScrollView from it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each number must match the index the constructor reads, e.g. botao_fechar is put at 12
        // and the constructor casts bindings[12] to Button.
        sViewsWithIds.put(R.id.titulo_popup_orcamento_escolha_massa_corrida, 1);
        sViewsWithIds.put(R.id.botao_sim, 2);
        sViewsWithIds.put(R.id.texto_botao_sim, 3);
        sViewsWithIds.put(R.id.botao_nao, 4);
        sViewsWithIds.put(R.id.texto_botao_nao, 5);
        sViewsWithIds.put(R.id.linear_oculto, 6);
        sViewsWithIds.put(R.id.titulo_popup_orcamento_escolha_area_umida_area_seca, 7);
        sViewsWithIds.put(R.id.botao_umida, 8);
        sViewsWithIds.put(R.id.txt_botao_umida, 9);
        sViewsWithIds.put(R.id.botao_seca, 10);
        sViewsWithIds.put(R.id.txt_botao_seca, 11);
        sViewsWithIds.put(R.id.botao_fechar, 12);
    }
    // views
    public final android.widget.Button botaoFechar;
    public final android.widget.ImageButton botaoNao;
    public final android.widget.ImageButton botaoSeca;
    public final android.widget.ImageButton botaoSim;
    public final android.widget.ImageButton botaoUmida;
    public final android.widget.LinearLayout linearOculto;
    private final android.widget.ScrollView mboundView0;
    public final android.widget.TextView textoBotaoNao;
    public final android.widget.TextView textoBotaoSim;
    public final android.widget.TextView tituloPopupOrcamentoEscolhaAreaUmidaAreaSeca;
    public final android.widget.TextView tituloPopupOrcamentoEscolhaMassaCorrida;
    public final android.widget.TextView txtBotaoSeca;
    public final android.widget.TextView txtBotaoUmida;
    // variables
    private  ItemOrcamentoComplexoDetalhe mItemOrcamento;

    // Other Invalidate Flags
    private long mDirtyFlags = -1;

    public PopupOrcamentoEscolhaMassaCorridaBinding(DataBindingComponent bindingComponent, View root) {
        // The third argument, 1, is the number of observable local fields given to the base class;
        // onFieldChange below handles local field 0.
        super(bindingComponent, root, 1);
        // 13 is the array size, one more than the highest slot (12). Each cast below must match
        // the widget type in the layout, or a ClassCastException is thrown.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.botaoFechar = (android.widget.Button) bindings[12];
        this.botaoNao = (android.widget.ImageButton) bindings[4];
        this.botaoSeca = (android.widget.ImageButton) bindings[10];
        this.botaoSim = (android.widget.ImageButton) bindings[2];
        this.botaoUmida = (android.widget.ImageButton) bindings[8];
        this.linearOculto = (android.widget.LinearLayout) bindings[6];
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the layout tag that bind checked on the root; setRootTag then links the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.textoBotaoNao = (android.widget.TextView) bindings[5];
        this.textoBotaoSim = (android.widget.TextView) bindings[3];
        this.tituloPopupOrcamentoEscolhaAreaUmidaAreaSeca = (android.widget.TextView) bindings[7];
        this.tituloPopupOrcamentoEscolhaMassaCorrida = (android.widget.TextView) bindings[1];
        this.txtBotaoSeca = (android.widget.TextView) bindings[11];
        this.txtBotaoUmida = (android.widget.TextView) bindings[9];
        setRootTag(root);
        // Starts with every flag set so the first executeBindings pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier flags are replaced by bit 1 (0x2), the
                // full-rebind bit. hasPendingBindings then reports true until executeBindings
                // clears the mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending: 0x1 from a change on the item, or 0x2 from
            // invalidateAll.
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
            // Only id 9 is accepted, and the cast throws ClassCastException for an object of
            // another type. Any other id returns false without touching the binding.
            case 9 :
                setItemOrcamento((ItemOrcamentoComplexoDetalhe) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(ItemOrcamentoComplexoDetalhe itemOrcamento) {
        // Only stores the reference; it sets no dirty flag and requests no rebind.
        this.mItemOrcamento = itemOrcamento;
    }
    public ItemOrcamentoComplexoDetalhe getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((ItemOrcamentoComplexoDetalhe) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOrcamento(ItemOrcamentoComplexoDetalhe ItemOrcamento, int fieldId) {
        switch (fieldId) {
            // Field id 0 on the item sets bit 0x1 and returns true; other field ids are ignored
            // and return false.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside one synchronized block means a flag set by another
            // thread after this point stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupOrcamentoEscolhaMassaCorridaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoEscolhaMassaCorridaBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (PopupOrcamentoEscolhaMassaCorridaBinding)DataBindingUtil.<PopupOrcamentoEscolhaMassaCorridaBinding>inflate(inflater, R.layout.popup_orcamento_escolha_massa_corrida, root, attachToRoot, bindingComponent);
    }
    public static PopupOrcamentoEscolhaMassaCorridaBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoEscolhaMassaCorridaBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, which checks
        // its tag.
        return bind(inflater.inflate(R.layout.popup_orcamento_escolha_massa_corrida, null, false), bindingComponent);
    }
    public static PopupOrcamentoEscolhaMassaCorridaBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static PopupOrcamentoEscolhaMassaCorridaBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's root tag, including one with no tag, fails here
        // with a RuntimeException instead of with a bad cast later.
        if (!"layout/popup_orcamento_escolha_massa_corrida_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupOrcamentoEscolhaMassaCorridaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemOrcamento
        flag 1 (0x2L): null
    flag mapping end*/
}
