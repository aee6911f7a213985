/*
 * Connects one table row to an ItemOrcamentoComplexo, showing its sequence number and text and
 * hiding either one as the item decides. setItemOrcamento registers the item for change notices.
 * Those notices mark dirty bits, and executeBindings consumes the bits to refresh the two text
 * views. conteudoCelulasDetalhe is only exposed by id; no field of the item is written into it.
 * Construction goes through the static inflate and bind methods, which check the root's layout
 * tag.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;

public class FragmentPedidoCelulaComplexaBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 3 has no binding expression, so it is found by id rather than by tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bits: 0x1 whole item, 0x2 texto, 0x4 rebind all. It starts at -1 until the constructor's
     * invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;
    public final TableRow celulaComplexa;
    public final LinearLayout conteudoCelulasDetalhe;
    public final TextView sequenciaItem;
    public final TextView textoItem;
    /**
     * When null, the sequence shows "0" but stays INVISIBLE, and the text is cleared and GONE.
     */
    private com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo mItemOrcamento;

    static {
        sViewsWithIds.put(R.id.conteudo_celulas_detalhe, 3);
    }

    public FragmentPedidoCelulaComplexaBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Four slots: 0 to 2 from tagged views, 3 from the id above.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.celulaComplexa = (android.widget.TableRow) bindings[0];
        this.celulaComplexa.setTag(null);
        // Left tagged, unlike the other views, because it was located by id.
        this.conteudoCelulasDetalhe = (android.widget.LinearLayout) bindings[3];
        this.sequenciaItem = (android.widget.TextView) bindings[1];
        this.sequenciaItem.setTag(null);
        this.textoItem = (android.widget.TextView) bindings[2];
        this.textoItem.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in both masks used by executeBindings, so it forces a full
                // rewrite.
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
        // Only variable id 9 is applied; others return false.
        boolean variableSet = true;
        switch(variableId) {
            case 9: {
                setItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo ItemOrcamento) {
        // Observes the new item in slot 0, which onFieldChange expects.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calmelin.aplicativoandroid.BR.ItemOrcamento);
        super.requestRebind();
    }
    public com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo ItemOrcamento, int fieldId) {
        // Only whole-item and texto notices mark work. A texto change (0x2) refreshes the text but
        // not visibility or sequence.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                    return true;
            }
            // itemOrcamento.texto
            case 50: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so changes made during the pass land in the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemOrcamentoSequencia = 0;
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo itemOrcamento = mItemOrcamento;
        int itemOrcamentoExibeTextoViewVISIBLEViewGONE = 0;
        java.lang.String itemOrcamentoTexto = null;
        boolean itemOrcamentoExibeTexto = false;
        java.lang.String stringValueOfItemOrcamentoSequencia = null;
        int itemOrcamentoExibeSequenciaViewVISIBLEViewINVISIBLE = 0;
        boolean itemOrcamentoExibeSequencia = false;

        // 0x7 is any pending bit.
        if ((dirtyFlags & 0x7L) != 0) {

            // 0x5 means the whole item or rebind all; sequence and both display flags are read
            // only then.
            if ((dirtyFlags & 0x5L) != 0) {
                if (itemOrcamento != null) {
                    // read itemOrcamento.sequencia
                    itemOrcamentoSequencia = itemOrcamento.getSequencia();
                    // read itemOrcamento.exibeTexto
                    itemOrcamentoExibeTexto = itemOrcamento.exibeTexto();
                    // read itemOrcamento.exibeSequencia
                    itemOrcamentoExibeSequencia = itemOrcamento.exibeSequencia();
                }
            if((dirtyFlags & 0x5L) != 0) {
                    if(itemOrcamentoExibeTexto) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
            if((dirtyFlags & 0x5L) != 0) {
                    if(itemOrcamentoExibeSequencia) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
            }

                    // read String.valueOf(itemOrcamento.sequencia)
                    stringValueOfItemOrcamentoSequencia = java.lang.String.valueOf(itemOrcamentoSequencia);
                    // read itemOrcamento.exibeTexto ? View.VISIBLE : View.GONE
                    itemOrcamentoExibeTextoViewVISIBLEViewGONE = ((itemOrcamentoExibeTexto) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemOrcamento.exibeSequencia ? View.VISIBLE : View.INVISIBLE
                    itemOrcamentoExibeSequenciaViewVISIBLEViewINVISIBLE = ((itemOrcamentoExibeSequencia) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
                // Runs for any pending bit, including texto alone.
                if (itemOrcamento != null) {
                    // read itemOrcamento.texto
                    itemOrcamentoTexto = itemOrcamento.getTexto();
                }
        }
        // Example: texto change gives flags 0x2, so 0x5 fails and the sequence and visibilities
        // are kept, while 0x7 passes and textoItem is rewritten.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.sequenciaItem, stringValueOfItemOrcamentoSequencia);
            // A hidden sequence becomes INVISIBLE rather than GONE, so its column keeps its width;
            // hidden text becomes GONE.
            this.sequenciaItem.setVisibility(itemOrcamentoExibeSequenciaViewVISIBLEViewINVISIBLE);
            this.textoItem.setVisibility(itemOrcamentoExibeTextoViewVISIBLEViewGONE);
        }
        // Reuses the 0x7 mask that guarded the texto read, so the value written was read in this
        // pass.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoItem, itemOrcamentoTexto);
        }
    }
    /**
     * Uses the default DataBindingComponent.
     */
    public static FragmentPedidoCelulaComplexaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the parent, attaching only if attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentPedidoCelulaComplexaBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_complexa, root, attachToRoot, bindingComponent);
    }
    public static FragmentPedidoCelulaComplexaBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent, then checked through bind.
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_complexa, null, false), bindingComponent);
    }
    public static FragmentPedidoCelulaComplexaBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without this layout's tag is rejected with a RuntimeException naming the tag
        // found.
        if (!"layout/fragment_pedido_celula_complexa_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPedidoCelulaComplexaBinding(bindingComponent, view);
    }
}
