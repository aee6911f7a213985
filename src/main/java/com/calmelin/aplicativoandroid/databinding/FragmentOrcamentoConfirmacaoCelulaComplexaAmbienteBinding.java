/*
 * Binds an ItemOrcamentoComplexoDetalhe to a confirmation row showing environment text, height,
 * width, length, a massa corrida line, a calculated value and optional observations.
 * setItemOrcamento registers the item as observed local field 0 and sets bit 1. onFieldChange
 * turns each property the item reports into its own dirty bit. executeBindings uses bit masks so
 * that each change rewrites only the matching views, while replacing the item or invalidating
 * rewrites all of them. The static inflate and bind methods create instances from the layout and
 * check the root's tag before binding.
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
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.util.Valor;

public class FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView ambienteTexto;
    public final TableRow celulaComplexa;
    private ItemOrcamentoComplexoDetalhe mItemOrcamento;
    /**
     * Bits: 1 item replaced, 2 field 50, 4 field 14, 8 field 35, 16 field 21, 32 field 41, and 64
     * full refresh. The initial -1 marks everything pending until the constructor narrows it to
     * 64.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mLayoutAltura;
    private final TextView mTextoAltura;
    private final TextView mTextoLargura;
    private final LinearLayout mLayoutComprimento;
    private final TextView mTextoComprimento;
    private final LinearLayout mLayoutMassaCorrida;
    private final TextView mTextoMassaCorrida;
    private final TextView mTextoValorCalculado;
    public final TextView sequenciaItem;
    public final TextView txvObservacoes;
    public final TextView txvObservacoesTexto;

    static {
        // sequenciaItem has no binding expression, so it is located by id into slot 12, after the
        // eleven tagged slots 0 to 11.
        sViewsWithIds.put(R.id.sequencia_item, 12);
    }

    public FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot is reserved, used as local field 0 for the item.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.ambienteTexto = (TextView) bindings[1];
        this.ambienteTexto.setTag(null);
        this.celulaComplexa = (TableRow) bindings[0];
        this.celulaComplexa.setTag(null);
        this.mLayoutAltura = (LinearLayout) bindings[2];
        this.mLayoutAltura.setTag(null);
        this.mTextoAltura = (TextView) bindings[3];
        this.mTextoAltura.setTag(null);
        this.mTextoLargura = (TextView) bindings[4];
        this.mTextoLargura.setTag(null);
        this.mLayoutComprimento = (LinearLayout) bindings[5];
        this.mLayoutComprimento.setTag(null);
        this.mTextoComprimento = (TextView) bindings[6];
        this.mTextoComprimento.setTag(null);
        this.mLayoutMassaCorrida = (LinearLayout) bindings[7];
        this.mLayoutMassaCorrida.setTag(null);
        this.mTextoMassaCorrida = (TextView) bindings[8];
        this.mTextoMassaCorrida.setTag(null);
        this.mTextoValorCalculado = (TextView) bindings[9];
        this.mTextoValorCalculado.setTag(null);
        // The tag is left as it is here because this view was found by id, not through a layout
        // tag.
        this.sequenciaItem = (TextView) bindings[12];
        this.txvObservacoes = (TextView) bindings[10];
        this.txvObservacoes.setTag(null);
        this.txvObservacoesTexto = (TextView) bindings[11];
        this.txvObservacoesTexto.setTag(null);
        setRootTag(root);
        // Queues a first full pass so all views, including the visibility of the optional
        // sections, are set before any item arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns bit 64 alone. Every mask in executeBindings includes 64, so one pass
            // refreshes every view.
            this.mDirtyFlags = 64;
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

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 9 is the variable id this layout uses for the item; any other id is refused with
            // false.
            case 9:
                setItemOrcamento((ItemOrcamentoComplexoDetalhe) variable);
                return true;
            default:
                return false;
        }
    }

    public void setItemOrcamento(ItemOrcamentoComplexoDetalhe ItemOrcamento) {
        // Registers the new item in slot 0 and drops the listener on the old one, so only the
        // current item's changes set dirty bits.
        updateRegistration(0, ItemOrcamento);
        this.mItemOrcamento = ItemOrcamento;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public ItemOrcamentoComplexoDetalhe getItemOrcamento() {
        return this.mItemOrcamento;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemOrcamento((ItemOrcamentoComplexoDetalhe) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemOrcamento(ItemOrcamentoComplexoDetalhe ItemOrcamento, int fieldId) {
        // Each field id maps to one bit, so a single property change rewrites one view. fieldId 0
        // sets bit 1, which every mask includes, so a general change refreshes everything.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            case 14:
                synchronized (this) {
                    this.mDirtyFlags |= 4;
                }
                return true;
            case 21:
                synchronized (this) {
                    this.mDirtyFlags |= 16;
                }
                return true;
            case 35:
                synchronized (this) {
                    this.mDirtyFlags |= 8;
                }
                return true;
            case 41:
                synchronized (this) {
                    this.mDirtyFlags |= 32;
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
        int textoMassaCorrida;
        String textoComprimento;
        String texto;
        String itemOrcamentoObservacaoJavaLangString = null;
        boolean exibirComprimento = false;
        boolean exibirAltura = false;
        int itemOrcamentoComprimentoViewVISIBLEViewGONE = 0;
        int itemOrcamentoMassaCorridaViewVISIBLEViewGONE = 0;
        int itemOrcamentoAlturaViewVISIBLEViewGONE = 0;
        int itemOrcamentoTextoMassaCorrida = 0;
        String itemOrcamentoTexto = null;
        boolean exibirMassaCorrida = false;
        String itemOrcamentoTextoComprimentoJavaLangString = null;
        int itemOrcamentoObservacaoViewVISIBLEViewGONE = 0;
        String itemOrcamentoTextoAlturaJavaLangString = null;
        String itemOrcamentoLargura = null;
        boolean exibirObservacao = false;
        float itemOrcamentoValorCalculado = 0.0f;
        // Reading and zeroing the flags together under the lock keeps bits set by concurrent
        // changes for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ItemOrcamentoComplexoDetalhe itemOrcamento = this.mItemOrcamento;
        // 127 is the OR of all seven bits, so this block runs whenever anything is pending.
        if ((127 & dirtyFlags) != 0) {
            // Mask 73 = 64 | 8 | 1: a full refresh, a new item, or field 35 reloads the width. For
            // example, dirty bits 8 give 8 & 73 = 8, so only the width is read here.
            if ((73 & dirtyFlags) != 0 && itemOrcamento != null) {
                itemOrcamentoLargura = itemOrcamento.getLargura();
            }
            // Mask 65 = 64 | 1 limits the visibility flags, the massa corrida text and the
            // calculated value to a full refresh or a new item. The item's individual field
            // notifications never update these.
            if ((65 & dirtyFlags) != 0) {
                // A null item leaves every section flag false and the value at 0.0, so the layout,
                // length, massa corrida and observation sections are all hidden.
                if (itemOrcamento != null) {
                    textoMassaCorrida = itemOrcamento.textoMassaCorrida();
                } else {
                    textoMassaCorrida = 0;
                }
                itemOrcamentoTextoMassaCorrida = textoMassaCorrida;
                if (itemOrcamento != null) {
                    exibirComprimento = itemOrcamento.exibeComprimento();
                } else {
                    exibirComprimento = false;
                }
                if (itemOrcamento != null) {
                    exibirObservacao = itemOrcamento.getExibeObservacao();
                } else {
                    exibirObservacao = false;
                }
                if (itemOrcamento != null) {
                    exibirAltura = itemOrcamento.exibeAltura();
                } else {
                    exibirAltura = false;
                }
                if (itemOrcamento != null) {
                    exibirMassaCorrida = itemOrcamento.getConfiguracaoMassaCorrida();
                } else {
                    exibirMassaCorrida = false;
                }
                if (itemOrcamento != null) {
                    itemOrcamentoValorCalculado = itemOrcamento.getValorCalculado();
                } else {
                    itemOrcamentoValorCalculado = 0.0f;
                }
                if ((65 & dirtyFlags) != 0) {
                    if (exibirComprimento) {
                        dirtyFlags |= 4096;
                    } else {
                        dirtyFlags |= 2048;
                    }
                }
                if ((65 & dirtyFlags) != 0) {
                    if (exibirObservacao) {
                        dirtyFlags |= 1024;
                    } else {
                        dirtyFlags |= 512;
                    }
                }
                if ((65 & dirtyFlags) != 0) {
                    if (exibirAltura) {
                        dirtyFlags |= 256;
                    } else {
                        dirtyFlags |= 128;
                    }
                }
                if ((65 & dirtyFlags) != 0) {
                    if (exibirMassaCorrida) {
                        dirtyFlags |= 16384;
                    } else {
                        dirtyFlags |= 8192;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so hidden sections take no space in the
                // row.
                if (exibirComprimento) {
                    itemOrcamentoComprimentoViewVISIBLEViewGONE = 0;
                } else {
                    itemOrcamentoComprimentoViewVISIBLEViewGONE = 8;
                }
                if (exibirObservacao) {
                    itemOrcamentoObservacaoViewVISIBLEViewGONE = 0;
                } else {
                    itemOrcamentoObservacaoViewVISIBLEViewGONE = 8;
                }
                if (exibirAltura) {
                    itemOrcamentoAlturaViewVISIBLEViewGONE = 0;
                } else {
                    itemOrcamentoAlturaViewVISIBLEViewGONE = 8;
                }
                if (exibirMassaCorrida) {
                    itemOrcamentoMassaCorridaViewVISIBLEViewGONE = 0;
                } else {
                    itemOrcamentoMassaCorridaViewVISIBLEViewGONE = 8;
                }
            }
        }
        // Mask 69 = 64 | 4 | 1: field 14 alone reloads the height text.
        if ((69 & dirtyFlags) != 0 && itemOrcamento != null) {
            itemOrcamentoTextoAlturaJavaLangString = itemOrcamento.getAltura();
        }
        // Mask 67 = 64 | 2 | 1: field 50 alone reloads the environment text.
        if ((67 & dirtyFlags) != 0) {
            if (itemOrcamento != null) {
                texto = itemOrcamento.getTexto();
            } else {
                texto = null;
            }
            itemOrcamentoTexto = texto;
        }
        // Mask 81 = 64 | 16 | 1: field 21 alone reloads the length text.
        if ((81 & dirtyFlags) != 0) {
            if (itemOrcamento != null) {
                textoComprimento = itemOrcamento.getComprimento();
            } else {
                textoComprimento = null;
            }
            itemOrcamentoTextoComprimentoJavaLangString = textoComprimento;
        }
        // Mask 97 = 64 | 32 | 1: field 41 alone reloads the observation text. Its visibility still
        // waits for a new item or a full refresh.
        if ((97 & dirtyFlags) != 0 && itemOrcamento != null) {
            itemOrcamentoObservacaoJavaLangString = itemOrcamento.getObservacao();
        }
        if ((67 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.ambienteTexto, itemOrcamentoTexto);
        }
        if ((65 & dirtyFlags) != 0) {
            this.mLayoutAltura.setVisibility(itemOrcamentoAlturaViewVISIBLEViewGONE);
            this.mLayoutComprimento.setVisibility(itemOrcamentoComprimentoViewVISIBLEViewGONE);
            this.mLayoutMassaCorrida.setVisibility(itemOrcamentoMassaCorridaViewVISIBLEViewGONE);
            // The int overload of setText reads the value as a string resource id.
            this.mTextoMassaCorrida.setText(itemOrcamentoTextoMassaCorrida);
            // The calculated float goes through Valor.floatParaMoedaString before it is shown,
            // with 0.0 used when no item is set.
            TextViewBindingAdapter.setText(this.mTextoValorCalculado, Valor.floatParaMoedaString(itemOrcamentoValorCalculado));
            // The observation label and its text share one visibility value, so they are always
            // shown or hidden together.
            this.txvObservacoes.setVisibility(itemOrcamentoObservacaoViewVISIBLEViewGONE);
            this.txvObservacoesTexto.setVisibility(itemOrcamentoObservacaoViewVISIBLEViewGONE);
        }
        if ((69 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTextoAltura, itemOrcamentoTextoAlturaJavaLangString);
        }
        if ((73 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTextoLargura, itemOrcamentoLargura);
        }
        if ((81 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mTextoComprimento, itemOrcamentoTextoComprimentoJavaLangString);
        }
        if ((97 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.txvObservacoesTexto, itemOrcamentoObservacaoJavaLangString);
        }
    }

    public static FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_orcamento_confirmacao_celula_complexa_ambiente, root, attachToRoot, bindingComponent);
    }

    public static FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the inflated root must carry this layout's
        // tag.
        return bind(inflater.inflate(R.layout.fragment_orcamento_confirmacao_celula_complexa_ambiente, null, false), bindingComponent);
    }

    public static FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout's default variant is accepted; any other tag raises a
        // RuntimeException that reports it.
        if ("layout/fragment_orcamento_confirmacao_celula_complexa_ambiente_0".equals(view.getTag())) {
            return new FragmentOrcamentoConfirmacaoCelulaComplexaAmbienteBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
