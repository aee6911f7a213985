/*
 * Binds one ItemOrcamentoComplexoDetalhe to a table row that shows its texto, altura, largura and
 * comprimento, and shows or hides three sections according to the item's exibe and configuracao
 * flags. The constructor finds every view once through mapBindings and schedules a full first
 * bind. After that, setItemOrcamento, onFieldChange and invalidateAll only set bits in mDirtyFlags
 * and request a rebind. executeBindings then snapshots and clears those bits, reads from the item
 * only what the set bits touch, and writes the results into the views. Every access to mDirtyFlags
 * is under the binding's own lock, so a change that arrives during a pass is kept for the next
 * one.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calmelin.aplicativoandroid.R;

/**
 * Holds the row's view references and the single bound item; the ViewDataBinding base class
 * decides when executeBindings runs after a rebind is requested.
 */
public class FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.sequencia_item, 9);
        sViewsWithIds.put(R.id.botao_aprovar, 10);
        sViewsWithIds.put(R.id.botao_reprovar, 11);
    }
    // views
    @NonNull
    public final android.widget.TextView ambienteTexto;
    @NonNull
    public final android.widget.Button botaoAprovar;
    @NonNull
    public final android.widget.Button botaoReprovar;
    @NonNull
    public final android.widget.TableRow celulaComplexa;
    @NonNull
    public final android.widget.TextView sequenciaItem;
    // variables
    @Nullable
    private com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe mItemOrcamento;

    // note: 12 bindings found in this layout.

    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * These views have no id in the layout and are reachable only through this binding; they fill
     * slots 2 to 8 of the mapped array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    /**
     * Looks up all 12 views in one mapBindings pass and casts each slot to its known type. The 1
     * passed to super reserves one observed-object slot, which setItemOrcamento registers as slot
     * 0.
     */
    public FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ambienteTexto = (android.widget.TextView) bindings[1];
        // Resets the tag that mapBindings matched on; sequenciaItem, botaoAprovar and
        // botaoReprovar were found by id and keep their tags.
        this.ambienteTexto.setTag(null);
        this.botaoAprovar = (android.widget.Button) bindings[10];
        this.botaoReprovar = (android.widget.Button) bindings[11];
        this.celulaComplexa = (android.widget.TableRow) bindings[0];
        this.celulaComplexa.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.sequenciaItem = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // Replaces the all-ones starting value with the invalidateAll bit, so hasPendingBindings
        // stays true until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment overwrites rather than ORs. Flag 5 alone makes every guard in
                // executeBindings true, because each mask used there (0x21, 0x23, 0x25, 0x29,
                // 0x31) includes 0x20.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set after the last pass took its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 9, which tells the caller this layout has no such
        // variable. An object of the wrong type for id 9 fails in the cast.
        boolean variableSet = true;
        switch (variableId) {
            case 9 : // itemOrcamento
                setItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(@Nullable com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe ItemOrcamento) {
        // Moves the change listener from the previous item to this one in observed slot 0, so
        // later property changes reach onFieldChange. A null item leaves nothing registered.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            // Flag 0 marks the whole item dirty, and every read and every view write in
            // executeBindings includes it in its mask.
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers that variable 9 changed, then schedules the
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe getItemOrcamento() {
        return mItemOrcamento;
    }

    /**
     * Turns a property change on the observed item into its dirty bit and returns true, so the
     * base class schedules a rebind. Field id 0 is treated like a new item, and any unlisted field
     * id returns false and causes no work.
     */
    private boolean onChangeItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe ItemOrcamento, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // texto
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 14) {
            // altura
            synchronized(this) {
                    // Example: an altura change alone leaves dirtyFlags at 0x4. In executeBindings
                    // only the 0x25 guard matches, so only mboundView3 is refreshed and the
                    // visibilities are not recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 35) {
            // largura
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 21) {
            // comprimento
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the item, is observed, so any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass sets
        // fresh bits and requests its own rebind, so its change is not erased when the pass ends.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int ItemOrcamentoExibeAlturaViewVISIBLEViewGONE = 0;
        int ItemOrcamentoTextoMassaCorrida = 0;
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe itemOrcamento = mItemOrcamento;
        boolean ItemOrcamentoExibeComprimento = false;
        int ItemOrcamentoExibeComprimentoViewVISIBLEViewGONE = 0;
        java.lang.String ItemOrcamentoAltura = null;
        java.lang.String ItemOrcamentoTexto = null;
        java.lang.String ItemOrcamentoComprimento = null;
        boolean ItemOrcamentoExibeAltura = false;
        boolean ItemOrcamentoConfiguracaoMassaCorrida = false;
        int ItemOrcamentoConfiguracaoMassaCorridaViewVISIBLEViewGONE = 0;
        java.lang.String ItemOrcamentoLargura = null;

        // 0x3f covers flags 0 to 5, the only bits set outside this method. The masks below each
        // combine flag 0 (0x1) and invalidateAll (0x20) with at most one property bit.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                    // With a null item these reads are skipped and the defaults stand: false for
                    // each flag, 0 for the resource id and null for each string.
                    if (itemOrcamento != null) {
                        // read ItemOrcamento.textoMassaCorrida
                        ItemOrcamentoTextoMassaCorrida = itemOrcamento.textoMassaCorrida();
                        // read ItemOrcamento.exibeComprimento
                        ItemOrcamentoExibeComprimento = itemOrcamento.exibeComprimento();
                        // read ItemOrcamento.exibeAltura
                        ItemOrcamentoExibeAltura = itemOrcamento.exibeAltura();
                        // read ItemOrcamento.configuracaoMassaCorrida
                        ItemOrcamentoConfiguracaoMassaCorrida = itemOrcamento.getConfiguracaoMassaCorrida();
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                    if(ItemOrcamentoExibeComprimento) {
                            // Bits above 0x20 are set only in this local copy, recording which
                            // branch was chosen as listed in the flag mapping at the end of the
                            // class.
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                    if(ItemOrcamentoExibeAltura) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if ((dirtyFlags & 0x21L) != 0) {
                    if(ItemOrcamentoConfiguracaoMassaCorrida) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
            }
                // Example: a null item leaves exibeComprimento false, so mboundView5 becomes GONE.
                // The visibility defaults of 0 are always replaced here whenever 0x21 is set.
                if ((dirtyFlags & 0x21L) != 0) {
                    // read ItemOrcamento.exibeComprimento ? View.VISIBLE : View.GONE
                    ItemOrcamentoExibeComprimentoViewVISIBLEViewGONE = ItemOrcamentoExibeComprimento ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    // read ItemOrcamento.exibeAltura ? View.VISIBLE : View.GONE
                    ItemOrcamentoExibeAlturaViewVISIBLEViewGONE = ItemOrcamentoExibeAltura ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x21L) != 0) {
                    // read ItemOrcamento.configuracaoMassaCorrida ? View.VISIBLE : View.GONE
                    ItemOrcamentoConfiguracaoMassaCorridaViewVISIBLEViewGONE = ItemOrcamentoConfiguracaoMassaCorrida ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            // Each text value is read when the item, invalidateAll or its own property bit is set;
            // for altura the mask is 0x25 = 0x1 | 0x4 | 0x20.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (itemOrcamento != null) {
                        // read ItemOrcamento.altura
                        ItemOrcamentoAltura = itemOrcamento.getAltura();
                    }
            }
            if ((dirtyFlags & 0x23L) != 0) {
                    if (itemOrcamento != null) {
                        // read ItemOrcamento.texto
                        ItemOrcamentoTexto = itemOrcamento.getTexto();
                    }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                    if (itemOrcamento != null) {
                        // read ItemOrcamento.comprimento
                        ItemOrcamentoComprimento = itemOrcamento.getComprimento();
                    }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (itemOrcamento != null) {
                        // read ItemOrcamento.largura
                        ItemOrcamentoLargura = itemOrcamento.getLargura();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x23L) != 0) {
            // TextViewBindingAdapter.setText returns without writing when the new text equals the
            // current text, so repeated passes leave an unchanged view alone.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.ambienteTexto, ItemOrcamentoTexto);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // All three sections are toggled together because each visibility depends on the item
            // as a whole, never on a single property bit.
            this.mboundView2.setVisibility(ItemOrcamentoExibeAlturaViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(ItemOrcamentoExibeComprimentoViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(ItemOrcamentoConfiguracaoMassaCorridaViewVISIBLEViewGONE);
            // textoMassaCorrida is a string resource id, 0 when there is no item
            if (ItemOrcamentoTextoMassaCorrida != 0) {
                this.mboundView8.setText(ItemOrcamentoTextoMassaCorrida);
            } else {
                // The cast selects the CharSequence overload, so the text is cleared instead of
                // being looked up as resource 0.
                this.mboundView8.setText((java.lang.CharSequence) null);
            }
        }
        if ((dirtyFlags & 0x25L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ItemOrcamentoAltura);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ItemOrcamentoLargura);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ItemOrcamentoComprimento);
        }
    }

    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Passes whatever default component DataBindingUtil currently holds, which can be null.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root only when attachToRoot is true,
        // and then creates the binding.
        return android.databinding.DataBindingUtil.<FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.fragment_orcamento_checklist_celula_complexa_ambiente, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.fragment_orcamento_checklist_celula_complexa_ambiente, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not the one this layout places on its root, such as a view
        // inflated from another layout. The RuntimeException includes the tag that was found.
        if (!"layout/fragment_orcamento_checklist_celula_complexa_ambiente_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrcamentoChecklistCelulaComplexaAmbienteBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): itemOrcamento
        flag 1 (0x2L): itemOrcamento.texto
        flag 2 (0x4L): itemOrcamento.altura
        flag 3 (0x8L): itemOrcamento.largura
        flag 4 (0x10L): itemOrcamento.comprimento
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): itemOrcamento.exibeAltura false
        flag 7 (0x80L): itemOrcamento.exibeAltura true
        flag 8 (0x100L): itemOrcamento.exibeComprimento false
        flag 9 (0x200L): itemOrcamento.exibeComprimento true
        flag 10 (0x400L): itemOrcamento.configuracaoMassaCorrida false
        flag 11 (0x800L): itemOrcamento.configuracaoMassaCorrida true
    */
}
