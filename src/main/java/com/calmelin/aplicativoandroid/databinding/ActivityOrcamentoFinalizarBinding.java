/*
 * Shows a customer's contact and address fields, a payment summary and scheduling dates in the
 * views of layout activity_orcamento_finalizar. It also copies edits made in the logradouro view
 * back into the bound Cliente. Each setter stores its variable, ORs its own bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes a snapshot of the flags and clears them under
 * a lock, recomputes only the sections whose bit or the all-sections bit 0x8 is set, and writes
 * text and visibility. The static inflate and bind factories build the instance, and the
 * constructor caches the views and marks everything dirty so the first pass fills every view.
 */
package com.calmelin.aplicativoandroid.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.entidades.TipoMeioPagamento;
import com.calmelin.aplicativoandroid.util.Valor;

public class ActivityOrcamentoFinalizarBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for the views located by id rather than by
     * binding tag. Those are the checkbox at slot 22 and the button at slot 23.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 22 and 23 are the two highest of the 24 passed to mapBindings, after the tagged
        // views in slots 0 to 21.
        sViewsWithIds.put(R.id.check_confirma_informacoes, 22);
        sViewsWithIds.put(R.id.botao_finalizar, 23);
    }
    // views
    @android.support.annotation.NonNull
    public final android.widget.TextView bairro;
    @android.support.annotation.NonNull
    public final android.widget.Button botaoFinalizar;
    @android.support.annotation.NonNull
    public final android.widget.TextView celular;
    @android.support.annotation.NonNull
    public final android.widget.TextView cep;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox checkConfirmaInformacoes;
    @android.support.annotation.NonNull
    public final android.widget.TextView cidade;
    @android.support.annotation.NonNull
    public final android.widget.TextView complemento;
    @android.support.annotation.NonNull
    public final android.widget.TextView dataAgendamento;
    @android.support.annotation.NonNull
    public final android.widget.TextView detalhePagamento;
    @android.support.annotation.NonNull
    public final android.widget.TextView email;
    @android.support.annotation.NonNull
    public final android.widget.TextView espectativaFinalizacao;
    @android.support.annotation.NonNull
    public final android.widget.TextView finalCartao;
    @android.support.annotation.NonNull
    public final android.widget.TextView horario;
    @android.support.annotation.NonNull
    public final android.widget.TextView logradouro;
    // variables
    @android.support.annotation.Nullable
    private com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalheAgendamento mAgendamento;
    /**
     * These three variables are read only inside executeBindings and replaced only through their
     * setters, so each replacement also marks its section dirty.
     */
    @android.support.annotation.Nullable
    private com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalhePagamento mPagamento;
    @android.support.annotation.Nullable
    private com.calmelin.aplicativoandroid.servicos.entidades.Cliente mCliente;
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener logradouroAttrChanged = new android.databinding.InverseBindingListener() {
        // Runs when the logradouro view's text changes and writes the new text into the current
        // Cliente. Reading the field into a local means the null check and the write see the same
        // object even if setCliente runs in between.
        @Override
        public void onChange() {
            // Inverse of mCliente.logradouro
            //         is mCliente.setLogradouro((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(logradouro);
            // localize variables for thread safety
            // mCliente
            com.calmelin.aplicativoandroid.servicos.entidades.Cliente mCliente = ActivityOrcamentoFinalizarBinding.this.mCliente;
            // mCliente != null
            boolean mClienteJavaLangObjectNull = false;

            // With no Cliente bound, the edited text is dropped rather than stored anywhere.
            mClienteJavaLangObjectNull = (mCliente) != (null);
            if (mClienteJavaLangObjectNull) {
                mCliente.setLogradouro(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * The three labels are private and have no text binding; executeBindings only toggles their
     * visibility together with the value view next to each one.
     */
    @android.support.annotation.NonNull
    private final android.widget.TextView labelHorario;
    @android.support.annotation.NonNull
    private final android.widget.TextView labelFinalCartao;
    @android.support.annotation.NonNull
    private final android.widget.TextView labelValorParcela;
    @android.support.annotation.NonNull
    private final android.widget.ScrollView rootScrollView;
    @android.support.annotation.NonNull
    public final android.widget.TextView nome;
    @android.support.annotation.NonNull
    public final android.widget.TextView numero;
    @android.support.annotation.NonNull
    public final android.widget.TextView telefone;
    @android.support.annotation.NonNull
    public final android.widget.TextView uf;
    @android.support.annotation.NonNull
    public final android.widget.TextView valorParcela;
    @android.support.annotation.NonNull
    public final android.widget.TextView valorTotal;
    // Invalidate flag for data bindings
    private long mDirtyFlags = -1;

    /**
     * Passes 0 observable fields to the superclass, so nothing inside the bound objects is
     * watched, and only the setters trigger updates.
     */
    public ActivityOrcamentoFinalizarBinding(@android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // Collects the 24 views of the inflated hierarchy into an array indexed by slot, using the
        // binding tags in the layout and the id map in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.bairro = (android.widget.TextView) bindings[9];
        // Clears the binding tag that was only needed to find this view during mapBindings. The
        // id-located button and checkbox carry no such tag, so they skip this step.
        this.bairro.setTag(null);
        this.botaoFinalizar = (android.widget.Button) bindings[23];
        this.celular = (android.widget.TextView) bindings[4];
        this.celular.setTag(null);
        this.cep = (android.widget.TextView) bindings[11];
        this.cep.setTag(null);
        this.checkConfirmaInformacoes = (android.widget.CheckBox) bindings[22];
        this.cidade = (android.widget.TextView) bindings[8];
        this.cidade.setTag(null);
        this.complemento = (android.widget.TextView) bindings[7];
        this.complemento.setTag(null);
        this.dataAgendamento = (android.widget.TextView) bindings[12];
        this.dataAgendamento.setTag(null);
        this.detalhePagamento = (android.widget.TextView) bindings[16];
        this.detalhePagamento.setTag(null);
        this.email = (android.widget.TextView) bindings[2];
        this.email.setTag(null);
        this.espectativaFinalizacao = (android.widget.TextView) bindings[13];
        this.espectativaFinalizacao.setTag(null);
        this.finalCartao = (android.widget.TextView) bindings[18];
        this.finalCartao.setTag(null);
        this.horario = (android.widget.TextView) bindings[15];
        this.horario.setTag(null);
        this.logradouro = (android.widget.TextView) bindings[5];
        this.logradouro.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.labelHorario = (android.widget.TextView) bindings[14];
        this.labelHorario.setTag(null);
        this.labelFinalCartao = (android.widget.TextView) bindings[17];
        this.labelFinalCartao.setTag(null);
        this.labelValorParcela = (android.widget.TextView) bindings[20];
        this.labelValorParcela.setTag(null);
        this.nome = (android.widget.TextView) bindings[1];
        this.nome.setTag(null);
        this.numero = (android.widget.TextView) bindings[6];
        this.numero.setTag(null);
        this.telefone = (android.widget.TextView) bindings[3];
        this.telefone.setTag(null);
        this.uf = (android.widget.TextView) bindings[10];
        this.uf.setTag(null);
        this.valorParcela = (android.widget.TextView) bindings[21];
        this.valorParcela.setTag(null);
        this.valorTotal = (android.widget.TextView) bindings[19];
        this.valorTotal.setTag(null);
        // Attaches this binding to the root view so the root can later be resolved back to it.
        setRootTag(root);
        // Sets the all-sections bit so the first executeBindings fills every view and registers
        // the logradouro text watcher.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs the flags with 0x8, because that one bit already enables every
     * section. Each mask in executeBindings (0x9, 0xa, 0xc) contains 0x8.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set. executeBindings resets the flags to 0
     * when it starts.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its numeric id: 2 to agendamento, 11 to pagamento and 3 to cliente. Any
     * other id returns false and changes nothing. An object of the wrong type for a known id fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setAgendamento((com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalheAgendamento) variable);
        }
        else if (11 == variableId) {
            setPagamento((com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalhePagamento) variable);
        }
        else if (3 == variableId) {
            setCliente((com.calmelin.aplicativoandroid.servicos.entidades.Cliente) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the payment details and schedules only the payment section. For example, flags 0x1
     * pass the 0x9 mask in executeBindings but not 0xa or 0xc.
     */
    public void setPagamento(@android.support.annotation.Nullable com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalhePagamento Pagamento) {
        this.mPagamento = Pagamento;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The id 11 matches the branch in setVariable that routes to this setter.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalhePagamento getPagamento() {
        return mPagamento;
    }
    /**
     * Marks bit 0x2, which only the 0xa mask in executeBindings tests, so only the eleven customer
     * TextViews are rewritten.
     */
    public void setCliente(@android.support.annotation.Nullable com.calmelin.aplicativoandroid.servicos.entidades.Cliente Cliente) {
        this.mCliente = Cliente;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.calmelin.aplicativoandroid.servicos.entidades.Cliente getCliente() {
        return mCliente;
    }
    /**
     * Marks bit 0x4, which the 0xc mask picks up, so only the dates and the horario view with its
     * label are refreshed.
     */
    public void setAgendamento(@android.support.annotation.Nullable com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalheAgendamento Agendamento) {
        this.mAgendamento = Agendamento;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @android.support.annotation.Nullable
    public com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalheAgendamento getAgendamento() {
        return mAgendamento;
    }

    /**
     * Always false, since no observable fields are registered. Changing a property inside a bound
     * object shows nothing until its setter is called again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the pending update in stages: it computes values per dirty section, then writes them to
     * the views section by section.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the same lock the setters use. A setter that runs
        // during this pass sets fresh bits and so gets its own later rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detalhePagamentoDetalhe = null;
        TipoMeioPagamento detalhePagamentoTipoMeioPagamento = null;
        java.lang.String pagamentoCartao = null;
        java.lang.String pagamentoCartaoSubstring12 = null;
        float detalhePagamentoValorParcela = 0f;
        boolean pagamentoTipoMeioPagamentoCartaoCredito = false;
        boolean pagamentoValorDebitoJavaLangObjectNull = false;
        boolean pagamentoValorParcelaFloat0 = false;
        java.lang.String valorDebitoTexto = null;
        java.lang.String valorTotalTexto = null;
        java.lang.String valorParcelaTexto = null;
        // The variables are read once into locals so the whole pass works on one consistent set of
        // objects.
        com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalhePagamento pagamento = mPagamento;
        int pagamentoTipoMeioPagamentoCartaoCreditoVisibility = 0;
        com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity.DetalheAgendamento agendamento = mAgendamento;
        com.calmelin.aplicativoandroid.servicos.entidades.Cliente cliente = mCliente;
        int pagamentoValorParcelaVisibility = 0;
        java.lang.String detalhePagamentoValorDebito = null;
        java.lang.String agendamentoDataFinalizacao = null;
        java.lang.String agendamentoHorario = null;
        int agendamentoHorarioJavaLangObjectNullLabelHorarioVisibleSetting = 0;
        java.lang.String agendamentoDataAgendamento = null;
        boolean agendamentoHorarioJavaLangObjectNull = false;

        // The payment section runs for bit 0x1 or 0x8. With pagamento null, every value keeps its
        // default: valorParcela 0f hides the installment row, a null type hides the card row and a
        // null valorDebito yields empty total text.
        if (((dirtyFlags & 0x9L) != 0)) {

                if (pagamento != null) {
                    // read Pagamento.detalhe
                    detalhePagamentoDetalhe = pagamento.getDetalhe();
                    // read Pagamento.cartao
                    pagamentoCartao = pagamento.cartao;
                    // read Pagamento.tipoMeioPagamento
                    detalhePagamentoTipoMeioPagamento = pagamento.tipoMeioPagamento;
                    // read Pagamento.valorDebito
                    detalhePagamentoValorDebito = pagamento.valorDebito;
                    // read Pagamento.valorParcela
                    detalhePagamentoValorParcela = pagamento.valorParcela;
                }
                // Keeps the characters from index 12 onward, so a 16-character card number yields
                // its last four. The card text must have at least 12 characters, or substring
                // throws StringIndexOutOfBoundsException.
                if (pagamentoCartao != null) {
                    // read Pagamento.cartao.substring(12)
                    pagamentoCartaoSubstring12 = pagamentoCartao.substring(12);
                }
                // read Pagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCredito
                pagamentoTipoMeioPagamentoCartaoCredito = detalhePagamentoTipoMeioPagamento == TipoMeioPagamento.CartaoCredito;
                // read Pagamento.valorDebito == null
                pagamentoValorDebitoJavaLangObjectNull = detalhePagamentoValorDebito == null;
                // read Pagamento.valorParcela == 0.0f
                pagamentoValorParcelaFloat0 = detalhePagamentoValorParcela == 0.0f;
                // read Valor.floatParaMoedaString(Pagamento.valorParcela)
                valorParcelaTexto = Valor.floatParaMoedaString(detalhePagamentoValorParcela);
            // These extra bits record each condition's outcome in the local copy only. Bit 0x10, a
            // non-null valorDebito, is the one tested later, to decide whether to parse the debit
            // value.
            if ((dirtyFlags & 0x9L) != 0) {
                if (pagamentoTipoMeioPagamentoCartaoCredito) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if (((dirtyFlags & 0x9L) != 0)) {
                if (pagamentoValorDebitoJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (((dirtyFlags & 0x9L) != 0)) {
                if (pagamentoValorParcelaFloat0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // The card-number value and its label become VISIBLE only for
                // TipoMeioPagamento.CartaoCredito; every other type, including null, gives GONE.
                pagamentoTipoMeioPagamentoCartaoCreditoVisibility = ((pagamentoTipoMeioPagamentoCartaoCredito)) ? (View.VISIBLE) : (View.GONE);
                // An installment of exactly 0.0f hides the installment value and its label. Any
                // other amount, even a negative one, shows them.
                pagamentoValorParcelaVisibility = ((pagamentoValorParcelaFloat0)) ? (View.GONE) : (View.VISIBLE);
        }
        // The schedule section runs for bit 0x4 or the all-sections bit 0x8.
        if ((0xcL & dirtyFlags) != 0) {
            if (agendamento != null) {
                // read Agendamento.dataFinalizacao
                agendamentoDataFinalizacao = agendamento.dataFinalizacao;
                // read Agendamento.dataAgendamento
                agendamentoDataAgendamento = agendamento.dataAgendamento;
                // read Agendamento.horario
                agendamentoHorario = agendamento.horario;
            }
            // read Agendamento.horario == null
            agendamentoHorarioJavaLangObjectNull = (agendamentoHorario) == (null);
            if (((dirtyFlags & 0xcL) != 0)) {
                if (agendamentoHorarioJavaLangObjectNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // For example, horario "14:00" gives VISIBLE, while a null horario, or a null
            // agendamento, gives GONE for both the time and its label.
            agendamentoHorarioJavaLangObjectNullLabelHorarioVisibleSetting = ((agendamentoHorarioJavaLangObjectNull)) ? (View.GONE) : (View.VISIBLE);
        }
        java.lang.String clienteEmail = null;
        java.lang.String clienteUf = null;
        java.lang.String clienteNumero = null;
        java.lang.String clienteComplemento = null;
        java.lang.String clienteCelular = null;
        java.lang.String clienteCidade = null;
        java.lang.String clienteLogradouro = null;
        java.lang.String clienteBairro = null;
        java.lang.String clienteCep = null;
        java.lang.String clienteNome = null;
        java.lang.String clienteTelefone = null;

        // Customer fields stay null when cliente is null, so the TextViews below are set with null
        // text rather than keeping their old values.
        if (((dirtyFlags & 0xaL) != 0)) {

                if (cliente != null) {
                    // read Cliente.email
                    clienteEmail = cliente.getEmail();
                    // read Cliente.uf
                    clienteUf = cliente.getUf();
                    // read Cliente.numero
                    clienteNumero = cliente.getNumero();
                    // read Cliente.complemento
                    clienteComplemento = cliente.getComplemento();
                    // read Cliente.celular
                    clienteCelular = cliente.getCelular();
                    // read Cliente.cidade
                    clienteCidade = cliente.getCidade();
                    // read Cliente.logradouro
                    clienteLogradouro = cliente.getLogradouro();
                    // read Cliente.bairro
                    clienteBairro = cliente.getBairro();
                    // read Cliente.cep
                    clienteCep = cliente.getCep();
                    // read Cliente.nome
                    clienteNome = cliente.getNome();
                    // read Cliente.telefone
                    clienteTelefone = cliente.getTelefone();
                }
        }
        // The debit text must parse as a float, or Float.parseFloat throws NumberFormatException.
        // This bit is only set when valorDebito is non-null, so a null value is never parsed.
        if ((dirtyFlags & 0x10L) != 0) {
            // read Valor.floatParaMoedaString(Float.parseFloat(Pagamento.valorDebito))
            valorDebitoTexto = Valor.floatParaMoedaString(java.lang.Float.parseFloat(detalhePagamentoValorDebito));
        }
        // A null debit value gives an empty total instead of a formatted amount, so the total view
        // is blanked rather than left stale.
        if ((dirtyFlags & 0x9L) != 0) {
            // read Pagamento.valorDebito == null ? "" : Valor.floatParaMoedaString(Float.parseFloat(Pagamento.valorDebito))
            valorTotalTexto = ((pagamentoValorDebitoJavaLangObjectNull) ? ("") : (valorDebitoTexto));
        }
        // Writes every payment view together, so text and visibility always come from the same
        // snapshot of pagamento.
        if ((dirtyFlags & 0x9L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.detalhePagamento, detalhePagamentoDetalhe);
            this.finalCartao.setVisibility(pagamentoTipoMeioPagamentoCartaoCreditoVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.finalCartao, pagamentoCartaoSubstring12);
            this.labelFinalCartao.setVisibility(pagamentoTipoMeioPagamentoCartaoCreditoVisibility);
            this.labelValorParcela.setVisibility(pagamentoValorParcelaVisibility);
            this.valorParcela.setVisibility(pagamentoValorParcelaVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valorParcela, valorParcelaTexto);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.valorTotal, valorTotalTexto);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.bairro, clienteBairro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.celular, clienteCelular);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cep, clienteCep);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.cidade, clienteCidade);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.complemento, clienteComplemento);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.email, clienteEmail);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.logradouro, clienteLogradouro);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nome, clienteNome);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.numero, clienteNumero);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telefone, clienteTelefone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.uf, clienteUf);
        }
        // The text watcher that feeds logradouroAttrChanged is installed only on a full
        // invalidation, such as the first bind, because its listener does not depend on any
        // variable.
        if ((dirtyFlags & 0x8L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.logradouro, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, logradouroAttrChanged);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.dataAgendamento, agendamentoDataAgendamento);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.espectativaFinalizacao, agendamentoDataFinalizacao);
            // horario and labelHorario share one visibility value, so the time and its caption
            // appear or hide together.
            this.horario.setVisibility(agendamentoHorarioJavaLangObjectNullLabelHorarioVisibleSetting);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.horario, agendamentoHorario);
            this.labelHorario.setVisibility(agendamentoHorarioJavaLangObjectNullLabelHorarioVisibleSetting);
        }
    }
    /**
     * Uses the default DataBindingComponent and forwards to the overload below.
     */
    @android.support.annotation.NonNull
    public static ActivityOrcamentoFinalizarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil with the given parent and attach choice, which returns this
     * binding type for this layout.
     */
    @android.support.annotation.NonNull
    public static ActivityOrcamentoFinalizarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityOrcamentoFinalizarBinding>inflate(inflater, com.calmelin.aplicativoandroid.R.layout.activity_orcamento_finalizar, root, attachToRoot, bindingComponent);
    }
    /**
     * Uses the default DataBindingComponent when no parent is given.
     */
    @android.support.annotation.NonNull
    public static ActivityOrcamentoFinalizarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and without attaching, then checks and wraps the result through
     * bind.
     */
    @android.support.annotation.NonNull
    public static ActivityOrcamentoFinalizarBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calmelin.aplicativoandroid.R.layout.activity_orcamento_finalizar, null, false), bindingComponent);
    }
    @android.support.annotation.NonNull
    public static ActivityOrcamentoFinalizarBinding bind(@android.support.annotation.NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws RuntimeException unless the view carries the tag of this layout's root. This stops
     * the binding from being built over some other hierarchy.
     */
    @android.support.annotation.NonNull
    public static ActivityOrcamentoFinalizarBinding bind(@android.support.annotation.NonNull android.view.View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_orcamento_finalizar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrcamentoFinalizarBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): pagamento
        flag 1 (0x2L): cliente
        flag 2 (0x3L): agendamento
        flag 3 (0x4L): null
        flag 4 (0x10L): pagamento.valorDebito == null ? "" : Valor.floatParaMoedaString(Float.parseFloat(pagamento.valorDebito)) == false
        flag 5 (0x20L): pagamento.valorDebito == null ? "" : Valor.floatParaMoedaString(Float.parseFloat(pagamento.valorDebito)) == true
        flag 6 (0x40L): pagamento.valorParcela == 0.0f ? View.GONE : View.VISIBLE == false
        flag 7 (0x80L): pagamento.valorParcela == 0.0f ? View.GONE : View.VISIBLE == true
        flag 8 (0x100L): pagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCredito ? View.VISIBLE : View.GONE == false
        flag 9 (0x200L): pagamento.tipoMeioPagamento == TipoMeioPagamento.CartaoCredito ? View.VISIBLE : View.GONE == true
        flag 10 (0x400L): agendamento.horario == null ? View.GONE : View.VISIBLE == false
        flag 11 (0x800L): agendamento.horario == null ? View.GONE : View.VISIBLE == true
    flag mapping end*/
}
