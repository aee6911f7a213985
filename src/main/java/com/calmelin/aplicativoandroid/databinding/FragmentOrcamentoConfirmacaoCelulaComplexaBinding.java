/*
 * Binds one ItemOrcamentoComplexo to a table-row cell. Its sequence number goes to sequenciaItem
 * and its text goes to textoItem. Callers get an instance from inflate or bind, then pass the item
 * through setItemOrcamento or setVariable. Each change sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later reads and clears those bits and rewrites only the views whose bits
 * are set. The item is also registered for change notifications, so a change inside it marks the
 * cell dirty without the setter being called again.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;

public class FragmentOrcamentoConfirmacaoCelulaComplexaBinding extends ViewDataBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag. conteudoCelulasDetalhe goes into
     * slot 3 of the bindings array, after the three tagged views in slots 0-2, and executeBindings
     * never writes it.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.conteudo_celulas_detalhe, 3);
    }
    // views
    @NonNull
    public final android.widget.TableRow celulaComplexa;
    @NonNull
    public final android.widget.LinearLayout conteudoCelulasDetalhe;
    @NonNull
    public final android.widget.TextView sequenciaItem;
    @NonNull
    public final android.widget.TextView textoItem;
    // variables
    @Nullable
    private ItemOrcamentoComplexo mItemOrcamento;

    public FragmentOrcamentoConfirmacaoCelulaComplexaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed-object slots, and it matches the single slot 0 that
        // setItemOrcamento registers. mapBindings then fills a 4-slot array: slots 0-2 come from
        // the tagged row and text views, and slot 3 comes from the id table.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.celulaComplexa = (android.widget.TableRow) bindings[0];
        // Binding tags are cleared on the views that were located by tag. conteudoCelulasDetalhe
        // was found by id, so it keeps its own tag.
        this.celulaComplexa.setTag(null);
        this.conteudoCelulasDetalhe = (android.widget.LinearLayout) bindings[3];
        this.sequenciaItem = (android.widget.TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (android.widget.TextView) bindings[2];
        this.textoItem.setTag(null);
        setRootTag(root);
        // Schedules the first pass even if no item has been set. With a null item the sequence
        // view gets "0" but stays INVISIBLE, and the text view is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside both the 0x5 and 0x7 masks, so every
                // bound view is rewritten.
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
            // Only the id that setItemOrcamento also passes to notifyPropertyChanged is accepted.
            // Any other id returns false, so the caller knows this layout has no such variable.
            case 9 :
                setItemOrcamento((ItemOrcamentoComplexo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setItemOrcamento(@Nullable ItemOrcamentoComplexo ItemOrcamento) {
        // Moves the change listener from any previous item to the new one before storing it. After
        // this, events from the old item no longer dirty this cell.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            // 0x1 means the whole item was replaced, so the next pass rewrites the sequence, its
            // visibility and the text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public ItemOrcamentoComplexo getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((ItemOrcamentoComplexo) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 dirties everything tied to the item (0x1). Field 50 sets only 0x2, which falls
     * inside the 0x7 mask but outside 0x5, so only textoItem is rewritten. Any other field returns
     * false and schedules nothing.
     */
    private boolean onChangeItemOrcamento(ItemOrcamentoComplexo ItemOrcamento, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 50) {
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
        synchronized(this) {
            // Bits are copied and cleared under the lock, so a change that arrives during this
            // pass sets fresh bits and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOrcamentoSequencia = 0;
        java.lang.String javaLangStringValueOfItemOrcamentoSequencia = null;
        boolean itemOrcamentoExibeSequencia = false;
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo itemOrcamento = mItemOrcamento;
        int boolean0056VISIBLEInvisible = 0;
        java.lang.String itemOrcamentoTexto = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // For a null item the defaults stay in place: sequence 0 and exibeSequencia false.
                if (itemOrcamento != null) {
                    // read itemOrcamento.sequencia
                    itemOrcamentoSequencia = itemOrcamento.getSequencia();
                    // read itemOrcamento.exibeSequencia
                    itemOrcamentoExibeSequencia = itemOrcamento.exibeSequencia();
                }


                if ((dirtyFlags & 0x5L) != 0) {
                        if(itemOrcamentoExibeSequencia) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                }


                // read String.valueOf(itemOrcamento.sequencia)
                javaLangStringValueOfItemOrcamentoSequencia = java.lang.String.valueOf(itemOrcamentoSequencia);


                // read itemOrcamento.exibeSequencia ? View.VISIBLE : View.INVISIBLE
                boolean0056VISIBLEInvisible = ((itemOrcamentoExibeSequencia) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // texto is read for any of the 0x7 bits, so a lone 0x2 from a field change still
            // fetches the current text.
            if (itemOrcamento != null) {
                // read itemOrcamento.texto
                itemOrcamentoTexto = itemOrcamento.getTexto();
            }
        }
        // The sequence views are touched only for 0x1 or 0x4. A text-only change leaves them as
        // they are.
        if ((dirtyFlags & 0x5L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sequenciaItem, javaLangStringValueOfItemOrcamentoSequencia);
            this.sequenciaItem.setVisibility(boolean0056VISIBLEInvisible);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoItem, itemOrcamentoTexto);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemOrcamento
        flag 1 (0x2L): itemOrcamento.texto
        flag 2 (0x4L): null
        flag 3 (0x8L): itemOrcamento.exibeSequencia ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): itemOrcamento.exibeSequencia ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/


    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoConfirmacaoCelulaComplexaBinding)DataBindingUtil.<FragmentOrcamentoConfirmacaoCelulaComplexaBinding>inflate(inflater, R.layout.fragment_orcamento_confirmacao_celula_complexa, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_complexa, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentOrcamentoConfirmacaoCelulaComplexaBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's binding tag. A view inflated from any other
        // layout fails here with a RuntimeException instead of failing with a bad cast in the
        // constructor.
        if (!"layout/fragment_orcamento_confirmacao_celula_complexa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentOrcamentoConfirmacaoCelulaComplexaBinding(bindingComponent, view);
    }
}
