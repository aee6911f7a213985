/*
 * Binds one ItemOrcamentoComplexo to a table row that shows its sequencia and texto, each shown or
 * hidden by one of the item's exibe flags. The constructor finds the four views through
 * mapBindings and schedules a full bind. setItemOrcamento, property changes from the observed item
 * and invalidateAll only set bits in mDirtyFlags. executeBindings snapshots and clears those bits
 * under the lock, reads the item, and writes the text and visibility of the two text views.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calmelin.aplicativoandroid.R;

public class FragmentOrcamentoChecklistCelulaComplexaBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // conteudoCelulasDetalhe has no binding tag, so it is found by id and placed in slot 3,
        // after the root and the two tagged text views.
        sViewsWithIds.put(R.id.conteudo_celulas_detalhe, 3);
    }
    // views
    @NonNull
    public final android.widget.TableRow celulaComplexa;
    /**
     * This view is public, and nothing in this binding writes to it.
     */
    @NonNull
    public final android.widget.LinearLayout conteudoCelulasDetalhe;
    @NonNull
    public final android.widget.TextView sequenciaItem;
    @NonNull
    public final android.widget.TextView textoItem;
    // variables
    @Nullable
    private com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo mItemOrcamento;

    // note: 4 bindings found in this layout.

    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Maps the four views in one pass. The 1 given to super is the number of observed-object
     * slots, and setItemOrcamento uses it as slot 0.
     */
    public FragmentOrcamentoChecklistCelulaComplexaBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.celulaComplexa = (android.widget.TableRow) bindings[0];
        this.celulaComplexa.setTag(null);
        // This view was found by id, so unlike the tagged views its tag is left as it is.
        this.conteudoCelulasDetalhe = (android.widget.LinearLayout) bindings[3];
        this.sequenciaItem = (android.widget.TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (android.widget.TextView) bindings[2];
        this.textoItem.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value with the invalidateAll bit, so the first pass
        // writes every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks used in executeBindings, 0x5 and 0x7.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 9 : // itemOrcamento
                setItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(@Nullable com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo ItemOrcamento) {
        // Moves the change listener from the previous item to this one in slot 0; with a null item
        // nothing stays registered.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo getItemOrcamento() {
        return mItemOrcamento;
    }

    private boolean onChangeItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo ItemOrcamento, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // texto
            synchronized(this) {
                    // A texto change sets only 0x2. That bit matches the 0x7 guard but not 0x5, so
                    // only the text of textoItem is rewritten and neither visibility is
                    // recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change made during this pass sets new
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String ItemOrcamentoSequenciaInt = null;
        int ItemOrcamentoSequencia = 0;
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo itemOrcamento = mItemOrcamento;
        boolean ItemOrcamentoExibeTexto = false;
        int ItemOrcamentoExibeTextoViewVISIBLEViewGONE = 0;
        java.lang.String ItemOrcamentoTexto = null;
        boolean ItemOrcamentoExibeSequencia = false;
        int ItemOrcamentoExibeSequenciaViewVISIBLEViewINVISIBLE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                    // With a null item, sequencia stays 0 and both exibe flags stay false.
                    if (itemOrcamento != null) {
                        // read ItemOrcamento.sequencia
                        ItemOrcamentoSequencia = itemOrcamento.getSequencia();
                        // read ItemOrcamento.exibeTexto
                        ItemOrcamentoExibeTexto = itemOrcamento.exibeTexto();
                        // read ItemOrcamento.exibeSequencia
                        ItemOrcamentoExibeSequencia = itemOrcamento.exibeSequencia();
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                    if(ItemOrcamentoExibeTexto) {
                            dirtyFlags |= 0x10L;
                    } else {
                            dirtyFlags |= 0x8L;
                    }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                    // The bits set here exist only in the local copy and record the chosen branch,
                    // as listed in the flag mapping at the end of the class.
                    if(ItemOrcamentoExibeSequencia) {
                            dirtyFlags |= 0x40L;
                    } else {
                            dirtyFlags |= 0x20L;
                    }
            }
            // String.valueOf never yields null here. A null item still produces "0", which is then
            // hidden because exibeSequencia is false.
            if ((dirtyFlags & 0x5L) != 0) {
                    // read String.valueOf(ItemOrcamento.sequencia)
                    ItemOrcamentoSequenciaInt = java.lang.String.valueOf(ItemOrcamentoSequencia);
                if ((dirtyFlags & 0x5L) != 0) {
                    // read ItemOrcamento.exibeTexto ? View.VISIBLE : View.GONE
                    ItemOrcamentoExibeTextoViewVISIBLEViewGONE = ItemOrcamentoExibeTexto ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                // INVISIBLE keeps the space the sequence view occupies, while textoItem uses GONE
                // and gives its space up.
                if ((dirtyFlags & 0x5L) != 0) {
                    // read ItemOrcamento.exibeSequencia ? View.VISIBLE : View.INVISIBLE
                    ItemOrcamentoExibeSequenciaViewVISIBLEViewINVISIBLE = ItemOrcamentoExibeSequencia ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                    if (itemOrcamento != null) {
                        // read ItemOrcamento.texto
                        ItemOrcamentoTexto = itemOrcamento.getTexto();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // Text and visibility of the sequence are written only when the item or invalidateAll
            // is set, because no property bit exists for sequencia or for the exibe flags.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sequenciaItem, ItemOrcamentoSequenciaInt);
            this.sequenciaItem.setVisibility(ItemOrcamentoExibeSequenciaViewVISIBLEViewINVISIBLE);
            this.textoItem.setVisibility(ItemOrcamentoExibeTextoViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoItem, ItemOrcamentoTexto);
        }
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and then builds the binding.
        return android.databinding.DataBindingUtil.<FragmentOrcamentoChecklistCelulaComplexaBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.fragment_orcamento_checklist_celula_complexa, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.fragment_orcamento_checklist_celula_complexa, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the one this layout sets on its root. The
        // RuntimeException includes the tag that was found.
        if (!"layout/fragment_orcamento_checklist_celula_complexa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrcamentoChecklistCelulaComplexaBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemOrcamento
        flag 1 (0x2L): itemOrcamento.texto
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): itemOrcamento.exibeTexto false
        flag 4 (0x10L): itemOrcamento.exibeTexto true
        flag 5 (0x20L): itemOrcamento.exibeSequencia false
        flag 6 (0x40L): itemOrcamento.exibeSequencia true
    */
}
