/*
 * Connects one table row to an ItemOrcamentoComplexoDetalhe, showing its text, altura, largura and
 * comprimento, plus the massa corrida label, and hiding detail rows the item says not to show.
 * Setting the item registers this binding as its observer. Each field change then sets a dirty bit
 * and requests a rebind. executeBindings takes and clears those bits under the object lock, reads
 * only the getters they cover, and writes only the views they affect. The static inflate and bind
 * methods build the instance, and bind first checks the root view's layout tag.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;

public class FragmentPedidoCelulaComplexaAmbienteBinding extends android.databinding.ViewDataBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expression are found by id and placed at these slots in the bindings
     * array; all other slots are found through the tags set on them in the layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    /**
     * Bit set of pending work: 0x1 whole item, 0x2 texto, 0x4 altura, 0x8 largura, 0x10
     * comprimento, 0x20 rebind all. It starts at -1 so every bit is set until the constructor's
     * invalidateAll narrows it.
     */
    private long mDirtyFlags = -1L;
    public final TextView ambienteTexto;
    public final Button botaoAprovar;
    public final Button botaoReprovar;
    public final TableRow celulaComplexa;
    private final LinearLayout linhaAltura;
    private final TextView alturaTexto;
    private final TextView larguraTexto;
    private final LinearLayout linhaComprimento;
    private final TextView comprimentoTexto;
    private final LinearLayout linhaMassaCorrida;
    private final TextView massaCorridaTexto;
    public final TextView sequenciaItem;
    /**
     * May be null; every read below is guarded, so a null item clears all texts and sets the three
     * detail rows to GONE.
     */
    private com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe mItemOrcamento;

    static {
        sViewsWithIds.put(R.id.sequencia_item, 9);
        sViewsWithIds.put(R.id.botao_aprovar, 10);
        sViewsWithIds.put(R.id.botao_reprovar, 11);
    }

    /**
     * Needs a root inflated from the matching layout, which bind checks before calling this.
     */
    public FragmentPedidoCelulaComplexaAmbienteBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which setItemOrcamento fills as slot 0.
        super(bindingComponent, root, 1);
        // Twelve slots: indexes 0 to 8 come from tagged views in the layout, and 9 to 11 come from
        // the ids registered above.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ambienteTexto = (android.widget.TextView) bindings[1];
        // Clearing the binding tag after mapping frees the view's tag for other code; the same
        // applies to each setTag(null) below.
        this.ambienteTexto.setTag(null);
        this.botaoAprovar = (android.widget.Button) bindings[10];
        this.botaoReprovar = (android.widget.Button) bindings[11];
        this.celulaComplexa = (android.widget.TableRow) bindings[0];
        this.celulaComplexa.setTag(null);
        this.linhaAltura = (android.widget.LinearLayout) bindings[2];
        this.linhaAltura.setTag(null);
        this.alturaTexto = (android.widget.TextView) bindings[3];
        this.alturaTexto.setTag(null);
        this.larguraTexto = (android.widget.TextView) bindings[4];
        this.larguraTexto.setTag(null);
        this.linhaComprimento = (android.widget.LinearLayout) bindings[5];
        this.linhaComprimento.setTag(null);
        this.comprimentoTexto = (android.widget.TextView) bindings[6];
        this.comprimentoTexto.setTag(null);
        this.linhaMassaCorrida = (android.widget.LinearLayout) bindings[7];
        this.linhaMassaCorrida.setTag(null);
        this.massaCorridaTexto = (android.widget.TextView) bindings[8];
        this.massaCorridaTexto.setTag(null);
        this.sequenciaItem = (android.widget.TextView) bindings[9];
        // Links the root to this binding, so the view can find its binding again.
        setRootTag(root);
        // Schedules the first full pass; until that pass runs, the views show only their layout
        // defaults.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask in executeBindings, so this one bit makes the next
                // pass rewrite every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false, telling the caller the value
        // was not applied.
        switch(variableId) {
            case 9: {
                setItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe) variable);
                variableSet = true;
                break;
            }
            default:
                variableSet = false;
        }
            return variableSet;
    }

    public void setItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe ItemOrcamento) {
        // Moves the observer in slot 0 to the new item, so its later property changes reach
        // onFieldChange with localFieldId 0.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized(this) {
            // 0x1 satisfies every mask below, so a new item refreshes all texts and visibilities.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.calmelin.aplicativoandroid.BR.ItemOrcamento);
        super.requestRebind();
    }
    public com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe getItemOrcamento() {
        return mItemOrcamento;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes from anything else are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOrcamento((com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOrcamento(com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe ItemOrcamento, int fieldId) {
        // Each known field sets only its own bit, so the next pass rewrites just that view.
        // Returning true reports that the change affects this binding; unknown field ids return
        // false and cause no work.
        switch (fieldId) {
            // whole object changed
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                    return true;
            }
            // itemOrcamento.altura
            case 14: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                    return true;
            }
            // itemOrcamento.comprimento
            case 21: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                    return true;
            }
            // itemOrcamento.largura
            case 35: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
        // The flags are copied and zeroed under the lock. A change arriving during this pass sets
        // fresh bits and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemOrcamentoLargura = null;
        int itemOrcamentoExibeAlturaViewVISIBLEViewGONE = 0;
        int itemOrcamentoTextoMassaCorrida = 0;
        com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe itemOrcamento = mItemOrcamento;
        boolean itemOrcamentoExibeComprimento = false;
        int itemOrcamentoExibeComprimentoViewVISIBLEViewGONE = 0;
        java.lang.String itemOrcamentoAltura = null;
        java.lang.String itemOrcamentoTexto = null;
        java.lang.String itemOrcamentoComprimento = null;
        boolean itemOrcamentoExibeAltura = false;
        boolean itemOrcamentoConfiguracaoMassaCorrida = false;
        int itemOrcamentoConfiguracaoMassaCorridaViewVISIBLEViewGONE = 0;

        // 0x3f covers all six pending bits; with none set, no getter is called.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x29 means the whole item, largura, or rebind all.
            if ((dirtyFlags & 0x29L) != 0) {
                if (itemOrcamento != null) {
                    // read itemOrcamento.largura
                    itemOrcamentoLargura = itemOrcamento.getLargura();
                }
            }
            // These four derived values are read only for a whole-item or full rebind. A
            // single-field change such as altura leaves row visibility and the massa corrida label
            // as they were.
            if ((dirtyFlags & 0x21L) != 0) {
                if (itemOrcamento != null) {
                    // read itemOrcamento.textoMassaCorrida
                    itemOrcamentoTextoMassaCorrida = itemOrcamento.textoMassaCorrida();
                    // read itemOrcamento.exibeComprimento
                    itemOrcamentoExibeComprimento = itemOrcamento.exibeComprimento();
                    // read itemOrcamento.exibeAltura
                    itemOrcamentoExibeAltura = itemOrcamento.exibeAltura();
                    // read itemOrcamento.configuracaoMassaCorrida
                    itemOrcamentoConfiguracaoMassaCorrida = itemOrcamento.getConfiguracaoMassaCorrida();
                }
            if((dirtyFlags & 0x21L) != 0) {
                    if(itemOrcamentoExibeComprimento) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if((dirtyFlags & 0x21L) != 0) {
                    if(itemOrcamentoExibeAltura) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
            }
            if((dirtyFlags & 0x21L) != 0) {
                    if(itemOrcamentoConfiguracaoMassaCorrida) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
            }

                    // read itemOrcamento.exibeComprimento ? View.VISIBLE : View.GONE
                    itemOrcamentoExibeComprimentoViewVISIBLEViewGONE = ((itemOrcamentoExibeComprimento) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemOrcamento.exibeAltura ? View.VISIBLE : View.GONE
                    itemOrcamentoExibeAlturaViewVISIBLEViewGONE = ((itemOrcamentoExibeAltura) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read itemOrcamento.configuracaoMassaCorrida ? View.VISIBLE : View.GONE
                    itemOrcamentoConfiguracaoMassaCorridaViewVISIBLEViewGONE = ((itemOrcamentoConfiguracaoMassaCorrida) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x25 means the whole item, altura, or rebind all.
            if ((dirtyFlags & 0x25L) != 0) {
                if (itemOrcamento != null) {
                    // read itemOrcamento.altura
                    itemOrcamentoAltura = itemOrcamento.getAltura();
                }
            }
            // 0x23 means the whole item, texto, or rebind all.
            if ((dirtyFlags & 0x23L) != 0) {
                if (itemOrcamento != null) {
                    // read itemOrcamento.texto
                    itemOrcamentoTexto = itemOrcamento.getTexto();
                }
            }
            // 0x31 means the whole item, comprimento, or rebind all.
            if ((dirtyFlags & 0x31L) != 0) {
                if (itemOrcamento != null) {
                    // read itemOrcamento.comprimento
                    itemOrcamentoComprimento = itemOrcamento.getComprimento();
                }
            }
        }
        // Each write below uses the same mask as its read, so a view is never given a value that
        // was not read in this pass.
        if ((dirtyFlags & 0x23L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.ambienteTexto, itemOrcamentoTexto);
        }
        // Example: a lone altura change leaves flags at 0x4. This test fails, so visibilities stay
        // put, while the 0x25 test below passes and only alturaTexto is rewritten.
        if ((dirtyFlags & 0x21L) != 0) {

            this.linhaAltura.setVisibility(itemOrcamentoExibeAlturaViewVISIBLEViewGONE);
            this.linhaComprimento.setVisibility(itemOrcamentoExibeComprimentoViewVISIBLEViewGONE);
            this.linhaMassaCorrida.setVisibility(itemOrcamentoConfiguracaoMassaCorridaViewVISIBLEViewGONE);
            // textoMassaCorrida is a string resource id
            if (itemOrcamentoTextoMassaCorrida != 0) {
                // A non-zero value is treated as a string resource id and loaded through
                // setText(int). Zero, which includes a null item, clears the label instead.
                this.massaCorridaTexto.setText(itemOrcamentoTextoMassaCorrida);
            }
            else {
                this.massaCorridaTexto.setText((java.lang.CharSequence) null);
            }
        }
        // Null altura, for example from a null item, clears the text.
        if ((dirtyFlags & 0x25L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.alturaTexto, itemOrcamentoAltura);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.larguraTexto, itemOrcamentoLargura);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.comprimentoTexto, itemOrcamentoComprimento);
        }
    }
    /**
     * Uses the app-wide default DataBindingComponent.
     */
    public static FragmentPedidoCelulaComplexaAmbienteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaAmbienteBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the given parent, attaching it only when
        // attachToRoot is true, and returns the binding for it.
        return android.databinding.DataBindingUtil.<FragmentPedidoCelulaComplexaAmbienteBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_complexa_ambiente, root, attachToRoot, bindingComponent);
    }
    public static FragmentPedidoCelulaComplexaAmbienteBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaAmbienteBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.fragment_pedido_celula_complexa_ambiente, null, false), bindingComponent);
    }
    public static FragmentPedidoCelulaComplexaAmbienteBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static FragmentPedidoCelulaComplexaAmbienteBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view fails here and the error reports
        // the tag it actually had.
        if (!"layout/fragment_pedido_celula_complexa_ambiente_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentPedidoCelulaComplexaAmbienteBinding(bindingComponent, view);
    }
}
