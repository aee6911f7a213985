/*
 * Fills six TextViews with a Cliente's name, street, number, complement, phone and e-mail, one way
 * only, from model to view. The constructor maps a 29-slot view tree into fields and marks
 * everything dirty. setCliente sets a dirty bit and schedules a rebind, and executeBindings later
 * reads the getters and writes the texts. The panels, tables, buttons and icons are only exposed
 * as fields for the activity to drive itself. The dirty-flag word, locked by synchronizing on the
 * binding, is the state shared between the setter and the binding pass.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.servicos.entidades.Cliente;

public class ActivityPedidoPrincipalBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 7 to 28 come from these view ids. Slots 0 to 6 are the root and the six client
        // TextViews, which are found by their tags.
        sViewsWithIds.put(R.id.painel_detalhe_orcamento, 7);
        sViewsWithIds.put(R.id.icone_carrinho, 8);
        sViewsWithIds.put(R.id.texto_valor_total, 9);
        sViewsWithIds.put(R.id.painel_detalhe_servico, 10);
        sViewsWithIds.put(R.id.icone_inicio, 11);
        sViewsWithIds.put(R.id.texto_inicio_servico, 12);
        sViewsWithIds.put(R.id.icone_calendario, 13);
        sViewsWithIds.put(R.id.texto_dias_servico, 14);
        sViewsWithIds.put(R.id.painel_pedido_inativo, 15);
        sViewsWithIds.put(R.id.mensagem_inativo, 16);
        sViewsWithIds.put(R.id.tabela_itens_pedido_datas, 17);
        sViewsWithIds.put(R.id.layout_painel_cliente, 18);
        sViewsWithIds.put(R.id.tabela_itens_orcamento, 19);
        sViewsWithIds.put(R.id.tabela_itens_fotos, 20);
        sViewsWithIds.put(R.id.linha_tabela_novas_fotos, 21);
        sViewsWithIds.put(R.id.botao_nova_foto_antes, 22);
        sViewsWithIds.put(R.id.botao_nova_foto_depois, 23);
        sViewsWithIds.put(R.id.layout_painel_enviar_email, 24);
        sViewsWithIds.put(R.id.layout_botao_confirmar, 25);
        sViewsWithIds.put(R.id.botao_enviar_email, 26);
        sViewsWithIds.put(R.id.layout_botao_financeiro, 27);
        sViewsWithIds.put(R.id.botao_financeiro, 28);
    }

    public final Button botaoEnviarEmail;
    public final Button botaoFinanceiro;
    public final Button botaoNovaFotoAntes;
    public final Button botaoNovaFotoDepois;
    public final TextView iconeCalendario;
    public final TextView iconeCarrinho;
    public final TextView iconeInicio;
    public final LinearLayout layoutBotaoConfirmar;
    public final LinearLayout layoutBotaoFinanceiro;
    public final LinearLayout layoutPainelCliente;
    public final LinearLayout layoutPainelEnviarEmail;
    public final TableRow linhaTabelaNovasFotos;
    /**
     * mboundView1 to mboundView6 are written only by executeBindings. In order, they show nome,
     * logradouro, numero, complemento, telefone and email.
     */
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    public final TextView mensagemInativo;
    public final LinearLayout painelDetalheOrcamento;
    public final LinearLayout painelDetalheServico;
    public final LinearLayout painelPedidoInativo;
    public final TableLayout tabelaItensFotos;
    public final TableLayout tabelaItensOrcamento;
    public final TableLayout tabelaItensPedidoDatas;
    public final TextView textoDiasServico;
    public final TextView textoInicioServico;
    public final TextView textoValorTotal;
    // variables
    private Cliente mCliente;
    // bit 0x1: cliente changed, bit 0x2: initial binding pending
    private long mDirtyFlags = -1L;

    public ActivityPedidoPrincipalBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No fields are observed and the array has 29 slots. Each cast below expects that view
        // class at that slot, and a mismatch makes construction fail with a ClassCastException.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.botaoEnviarEmail = ((Button) bindings[26]);
        this.botaoFinanceiro = ((Button) bindings[28]);
        this.botaoNovaFotoAntes = ((Button) bindings[22]);
        this.botaoNovaFotoDepois = ((Button) bindings[23]);
        this.iconeCalendario = ((TextView) bindings[13]);
        this.iconeCarrinho = ((TextView) bindings[8]);
        this.iconeInicio = ((TextView) bindings[11]);
        this.layoutBotaoConfirmar = ((LinearLayout) bindings[25]);
        this.layoutBotaoFinanceiro = ((LinearLayout) bindings[27]);
        this.layoutPainelCliente = ((LinearLayout) bindings[18]);
        this.layoutPainelEnviarEmail = ((LinearLayout) bindings[24]);
        this.linhaTabelaNovasFotos = ((TableRow) bindings[21]);
        this.mboundView0 = ((FrameLayout) bindings[0]);
        // The tags that marked the bound views for mapping are cleared as each one is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = ((TextView) bindings[1]);
        this.mboundView1.setTag(null);
        this.mboundView2 = ((TextView) bindings[2]);
        this.mboundView2.setTag(null);
        this.mboundView3 = ((TextView) bindings[3]);
        this.mboundView3.setTag(null);
        this.mboundView4 = ((TextView) bindings[4]);
        this.mboundView4.setTag(null);
        this.mboundView5 = ((TextView) bindings[5]);
        this.mboundView5.setTag(null);
        this.mboundView6 = ((TextView) bindings[6]);
        this.mboundView6.setTag(null);
        this.mensagemInativo = ((TextView) bindings[16]);
        this.painelDetalheOrcamento = ((LinearLayout) bindings[7]);
        this.painelDetalheServico = ((LinearLayout) bindings[10]);
        this.painelPedidoInativo = ((LinearLayout) bindings[15]);
        this.tabelaItensFotos = ((TableLayout) bindings[20]);
        this.tabelaItensOrcamento = ((TableLayout) bindings[19]);
        this.tabelaItensPedidoDatas = ((TableLayout) bindings[17]);
        this.textoDiasServico = ((TextView) bindings[14]);
        this.textoInicioServico = ((TextView) bindings[12]);
        this.textoValorTotal = ((TextView) bindings[9]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Sets exactly bit 0x2. This binding installs no watchers, so this bit and 0x1
                // have the same effect in executeBindings: every text is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true while any dirty bit remains, including the -1 held before the
            // constructor's first invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 maps to setCliente. Other ids return false without touching the
        // binding.
        switch (variableId) {
            case 3 :
                setCliente((Cliente) variable);
                return true;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCliente(Cliente cliente) {
        // Only the flag update is locked. notifyPropertyChanged(3) informs this binding's own
        // callbacks before the rebind is scheduled.
        this.mCliente = cliente;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public Cliente getCliente() {
        return mCliente;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No Cliente property is observed. Edits made to the Cliente object after binding appear
        // only once setCliente or invalidateAll is called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a setCliente call made during
        // this pass is picked up by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String clienteComplemento = null;
        com.calmelin.aplicativoandroid.servicos.entidades.Cliente cliente = mCliente;
        java.lang.String clienteNome = null;
        java.lang.String clienteTelefone = null;
        java.lang.String clienteEmail = null;
        java.lang.String clienteLogradouro = null;
        java.lang.String clienteNumero = null;

        // Either bit triggers a full read. A null cliente leaves all six strings null, so
        // setCliente(null) yields dirtyFlags 0x1 and clears every client TextView.
        if ((dirtyFlags & 0x3L) != 0) {
                if (cliente != null) {
                    // read cliente.complemento
                    clienteComplemento = cliente.getComplemento();
                    // read cliente.nome
                    clienteNome = cliente.getNome();
                    // read cliente.telefone
                    clienteTelefone = cliente.getTelefone();
                    // read cliente.email
                    clienteEmail = cliente.getEmail();
                    // read cliente.logradouro
                    clienteLogradouro = cliente.getLogradouro();
                    // read cliente.numero
                    clienteNumero = cliente.getNumero();
                }
        }
        // This uses the same mask as the read above, so texts are written exactly when the getters
        // were read. All six are rewritten together even if only one value changed.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, clienteNome);
            TextViewBindingAdapter.setText(this.mboundView2, clienteLogradouro);
            TextViewBindingAdapter.setText(this.mboundView3, clienteNumero);
            TextViewBindingAdapter.setText(this.mboundView4, clienteComplemento);
            TextViewBindingAdapter.setText(this.mboundView5, clienteTelefone);
            TextViewBindingAdapter.setText(this.mboundView6, clienteEmail);
        }
    }

    /**
     * Overloads lacking a component fall back to DataBindingUtil's default. With a parent,
     * inflation goes through DataBindingUtil.inflate.
     */
    public static ActivityPedidoPrincipalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPedidoPrincipalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            DataBindingComponent bindingComponent) {
        return (ActivityPedidoPrincipalBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pedido_principal,
                root, attachToRoot, bindingComponent);
    }

    public static ActivityPedidoPrincipalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates detached with no parent, then binds that root directly.
     */
    public static ActivityPedidoPrincipalBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pedido_principal, null, false), bindingComponent);
    }

    public static ActivityPedidoPrincipalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPedidoPrincipalBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag isn't this layout's root tag, including an untagged view, by
        // throwing a RuntimeException that includes the tag it found.
        if (!"layout/activity_pedido_principal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPedidoPrincipalBinding(bindingComponent, view);
    }
}
