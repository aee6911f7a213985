/*
 * Shows six Cliente string properties (nome, logradouro, numero, complemento, telefone, email) in
 * text views of the checklist layout, and exposes the layout's other views as fields. The
 * constructor pulls every view out of one pass over the inflated tree, then marks everything dirty
 * and asks for a rebind. setCliente stores the object and sets its dirty bit. executeBindings
 * later takes and clears the bits under the lock and copies all six strings in one go. The Cliente
 * is never registered for observation, so edits made inside it show only after setCliente or
 * invalidateAll runs again.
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
import com.calmelin.aplicativoandroid.servicos.entidades.Cliente;

public class ActivityOrcamentoChecklistBinding extends ViewDataBinding  {

    /**
     * No included sub-layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots of the bindings array: views 7 to 15 are found by id, while slots 0
     * to 6 come from binding tags that the constructor later clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.painel_detalhe_orcamento, 7);
        sViewsWithIds.put(R.id.icone_carrinho, 8);
        sViewsWithIds.put(R.id.texto_valor_total, 9);
        sViewsWithIds.put(R.id.icone_calendario, 10);
        sViewsWithIds.put(R.id.texto_data_pedido, 11);
        sViewsWithIds.put(R.id.layout_painel_cliente, 12);
        sViewsWithIds.put(R.id.tabela_itens_orcamento_confirmacao, 13);
        sViewsWithIds.put(R.id.layout_botao_confirmar, 14);
        sViewsWithIds.put(R.id.botao_confirmar, 15);
    }
    // views
    @NonNull
    public final android.widget.Button botaoConfirmar;
    @NonNull
    public final android.widget.TextView iconeCalendario;
    @NonNull
    public final android.widget.TextView iconeCarrinho;
    @NonNull
    public final android.widget.LinearLayout layoutBotaoConfirmar;
    @NonNull
    public final android.widget.LinearLayout layoutPainelCliente;
    @NonNull
    private final android.widget.FrameLayout frameRaiz;
    @NonNull
    private final android.widget.TextView textoNomeCliente;
    @NonNull
    private final android.widget.TextView textoLogradouroCliente;
    @NonNull
    private final android.widget.TextView textoNumeroCliente;
    @NonNull
    private final android.widget.TextView textoComplementoCliente;
    @NonNull
    private final android.widget.TextView textoTelefoneCliente;
    @NonNull
    private final android.widget.TextView textoEmailCliente;
    @NonNull
    public final android.widget.LinearLayout painelDetalheOrcamento;
    @NonNull
    public final android.widget.TableLayout tabelaItensOrcamentoConfirmacao;
    @NonNull
    public final android.widget.TextView textoDataPedido;
    @NonNull
    public final android.widget.TextView textoValorTotal;
    // variables
    @Nullable
    private Cliente mCliente;

    public ActivityOrcamentoChecklistBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One walk of the tree fills an array of 16 slots, one per index 0 to 15; a slot left null
        // would leave the matching @NonNull field null.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.botaoConfirmar = (android.widget.Button) bindings[15];
        this.iconeCalendario = (android.widget.TextView) bindings[10];
        this.iconeCarrinho = (android.widget.TextView) bindings[8];
        this.layoutBotaoConfirmar = (android.widget.LinearLayout) bindings[14];
        this.layoutPainelCliente = (android.widget.LinearLayout) bindings[12];
        this.frameRaiz = (android.widget.FrameLayout) bindings[0];
        // The binding tag was only needed to locate the view, so it is cleared once the view is in
        // its field; slots 1 to 6 repeat this.
        this.frameRaiz.setTag(null);
        this.textoNomeCliente = (android.widget.TextView) bindings[1];
        this.textoNomeCliente.setTag(null);
        this.textoLogradouroCliente = (android.widget.TextView) bindings[2];
        this.textoLogradouroCliente.setTag(null);
        this.textoNumeroCliente = (android.widget.TextView) bindings[3];
        this.textoNumeroCliente.setTag(null);
        this.textoComplementoCliente = (android.widget.TextView) bindings[4];
        this.textoComplementoCliente.setTag(null);
        this.textoTelefoneCliente = (android.widget.TextView) bindings[5];
        this.textoTelefoneCliente.setTag(null);
        this.textoEmailCliente = (android.widget.TextView) bindings[6];
        this.textoEmailCliente.setTag(null);
        this.painelDetalheOrcamento = (android.widget.LinearLayout) bindings[7];
        this.tabelaItensOrcamentoConfirmacao = (android.widget.TableLayout) bindings[13];
        this.textoDataPedido = (android.widget.TextView) bindings[11];
        this.textoValorTotal = (android.widget.TextView) bindings[9];
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later.
        setRootTag(root);
        // Schedules the first pass; without it no rebind is requested and the text views keep the
        // layout's own text until setCliente runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x2 alone stands for a full refresh, and the 0x3
                // test in executeBindings treats it like a changed cliente.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setter
        // calls before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means executeBindings still
            // has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false and stores nothing.
        switch (variableId) {
            case 3 :
                // A value of another type throws ClassCastException here; null passes through and
                // later clears the texts.
                setCliente((com.calmelin.aplicativoandroid.servicos.entidades.Cliente) variable);
                break;
            default:
                variableSet = false;
                break;
            }
        return variableSet;
    }

    public void setCliente(@Nullable com.calmelin.aplicativoandroid.servicos.entidades.Cliente Cliente) {
        this.mCliente = Cliente;
        synchronized(this) {
            // Bit 0x1 marks the cliente as replaced; the OR keeps a pending 0x2 refresh from being
            // lost.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that the variable with id 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Nullable
    public com.calmelin.aplicativoandroid.servicos.entidades.Cliente getCliente() {
        return mCliente;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No object is registered for observation here, so no field change can ever mark anything
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed under the lock so a setter that runs during this pass sets
        // fresh bits and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clienteNome = null;
        java.lang.String clienteMstringMcomplemento = null;
        java.lang.String clienteMtelefone = null;
        java.lang.String clienteMlogradouro = null;
        java.lang.String clienteMnumero = null;
        java.lang.String clienteMemail = null;
        // Read once into a local so all six strings come from the same object even if setCliente
        // runs meanwhile.
        com.calmelin.aplicativoandroid.servicos.entidades.Cliente cliente = mCliente;

        // 0x3 combines the cliente bit and the full-refresh bit; after setCliente alone, 0x1 & 0x3
        // = 0x1, so the strings are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null cliente the six strings stay null and the views below are cleared.
                if (cliente != null) {
                    // read cliente.nome
                    clienteNome = cliente.getNome();
                    // read cliente.complemento
                    clienteMstringMcomplemento = cliente.getComplemento();
                    // read cliente.telefone
                    clienteMtelefone = cliente.getTelefone();
                    // read cliente.logradouro
                    clienteMlogradouro = cliente.getLogradouro();
                    // read cliente.numero
                    clienteMnumero = cliente.getNumero();
                    // read cliente.email
                    clienteMemail = cliente.getEmail();
                }
        }
        // Same mask as the read block, so reads and writes always happen together and all six
        // views are rewritten at once.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoNomeCliente, clienteNome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoLogradouroCliente, clienteMlogradouro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoNumeroCliente, clienteMnumero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoComplementoCliente, clienteMstringMcomplemento);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoTelefoneCliente, clienteMtelefone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textoEmailCliente, clienteMemail);
        }
    }

    public static ActivityOrcamentoChecklistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoChecklistBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding for it, attaching to root
        // only when attachToRoot is true.
        return (ActivityOrcamentoChecklistBinding) DataBindingUtil.inflate(inflater, R.layout.activity_orcamento_checklist, root, attachToRoot, bindingComponent);
    }

    public static ActivityOrcamentoChecklistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoChecklistBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the result also goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.activity_orcamento_checklist, null, false), bindingComponent);
    }

    public static ActivityOrcamentoChecklistBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityOrcamentoChecklistBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout fails here rather
        // than at a later cast.
        if (!"layout/activity_orcamento_checklist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrcamentoChecklistBinding(bindingComponent, view);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cliente
        flag 1 (0x2L): null
    flag mapping end*/
}
