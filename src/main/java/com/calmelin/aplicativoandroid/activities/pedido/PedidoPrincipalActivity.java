/*
 * Displays one order fetched from the server by its id, and lets the user register start and end
 * times, email the order, and capture and upload before and after photos. onCreate starts a
 * "buscarPedido" call. Its success callback fills the summary, the client binding, the schedule
 * rows and the photo rows. It also rebuilds the Orcamento model with this activity as listener,
 * and the item callbacks append one row fragment each. All server calls report back through
 * resultadoExecucaoSucesso or resultadoExecucaoErro, which switch on the service name. A photo
 * capture needs disparaCaptura to set the file path fields before onActivityResult runs, and those
 * fields are kept in the saved instance state.
 */
package com.calmelin.aplicativoandroid.activities.pedido;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.ColorRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDialogFragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroCancelarActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroEstornoActivity;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.databinding.ActivityPedidoPrincipalBinding;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.entidades.ItemAmbienteTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemErroOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrincaDetalhe;
import com.calmelin.aplicativoandroid.entidades.LocalPintura;
import com.calmelin.aplicativoandroid.entidades.Orcamento;
import com.calmelin.aplicativoandroid.entidades.ResultadoCalculo;
import com.calmelin.aplicativoandroid.entidades.TipoItem;
import com.calmelin.aplicativoandroid.servicos.CalmeLinApi;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Foto;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.ItemHistoricoCalendario;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoGerado;
import com.calmelin.aplicativoandroid.servicos.entidades.PedidoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Ponto;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.Arquivo;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Data;
import com.calmelin.aplicativoandroid.util.Imagem;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import layout.OrcamentoConfirmacaoCelulaEspacamento;

public class PedidoPrincipalActivity extends AppCompatActivity implements Orcamento.NotificaOrcamentoMudou, IResultadoExecucao {

    /**
     * Log tag passed to Registro when starting the camera fails.
     */
    static final String TAG = "PedidoPrincipal";

    /**
     * Row-colour counter shared by every row builder. It starts at -1, so the first counted row
     * moves it to 0 and gets the even colour.
     */
    int contadorZebrado = -1;

    /**
     * Boxed so that null means "not restored yet". onCreate then falls back to the intent extra,
     * or to 0 when that extra is missing.
     */
    Integer id_orcamento;

    /**
     * These values serve as both the camera permission request code and the startActivityForResult
     * code, so both result callbacks can tell a before photo from an after photo.
     */
    public static final int CAPTURA_IMAGEM_ANTES = 1;
    public static final int CAPTURA_IMAGEM_DEPOIS = 2;

    /**
     * Set by disparaCaptura. The small and large paths come from the original path by swapping the
     * "_o_" marker for "_p_" or "_g_".
     */
    String mCaminhoFotoOriginal;
    String mCaminhoFotoPequena;
    String mCaminhoFotoGrande;

    /**
     * Set from the fetched order status ("4" finalised, "5" cancelled). These flags block time
     * registration and hide the new-photo row.
     */
    boolean pedidoCancelado = false;
    boolean pedidoFinalizado = false;
    /**
     * Model rebuilt from the fetched order. Its callbacks drive the item rows in the table.
     */
    Orcamento mOrcamento;
    /**
     * Order value from the server. It stays 0 until buscarPedido succeeds, and it is passed to
     * both financial screens.
     */
    float valorPedido;

    /**
     * Read from the intent on each create. When true, the financial button is shown and the photo
     * and email panels are skipped.
     */
    boolean modoFinanceiro;

    /**
     * Photo row whose picture is being replaced. Null means the captured photo creates a new row
     * in onActivityResult.
     */
    PedidoFotosAntesDepoisFragment fragmentoFoto;

    /**
     * Keeps the order id and the photo paths. This matters when the camera app's round trip
     * destroys this activity: onActivityResult then still knows which files to resize, delete and
     * upload.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // putInt unboxes id_orcamento, so this relies on onCreate having already assigned it.
        outState.putInt("id_orcamento", id_orcamento);
        outState.putString("mCaminhoFotoOriginal", mCaminhoFotoOriginal);
        outState.putString("mCaminhoFotoPequena", mCaminhoFotoPequena);
        outState.putString("mCaminhoFotoGrande", mCaminhoFotoGrande);
        super.onSaveInstanceState(outState);
    }

    /**
     * Sets up the screen, restores state and starts the order fetch. Everything else on the screen
     * waits for the fetch's callback.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pedido_principal);

        ActionBar actionBar = getSupportActionBar();
        assert actionBar != null;
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Icon views that should use the FontAwesome typeface. An id not present in the layout is
        // skipped by the null check below.
        int[] idsIconesBotoes = new int[] {
                R.id.icone_calendario,
                R.id.icone_carrinho,
                R.id.icone_inicio,
                R.id.botao_enviar_email,
                R.id.botao_nova_foto_antes,
                R.id.botao_nova_foto_depois,
                R.id.botao_financeiro
        };
        Typeface font = Typefaces.get(this, "FontAwesome.otf");
        for(int idIconeBotao : idsIconesBotoes) {
            TextView iconeBotao = (TextView) findViewById(idIconeBotao);
            if(iconeBotao != null) {
                iconeBotao.setTypeface(font);
            }
        }

        // Restored values take priority, so after recreation the intent extra is only read if the
        // bundle did not supply an id.
        if(savedInstanceState != null) {
            id_orcamento = savedInstanceState.getInt("id_orcamento");
            mCaminhoFotoOriginal = savedInstanceState.getString("mCaminhoFotoOriginal");
            mCaminhoFotoPequena = savedInstanceState.getString("mCaminhoFotoPequena");
            mCaminhoFotoGrande = savedInstanceState.getString("mCaminhoFotoGrande");
        }
        if(id_orcamento == null) {
            id_orcamento = getIntent().getIntExtra("id_orcamento", 0);
        }
        // Financial mode always comes from the intent, because it is not stored in the saved
        // state.
        modoFinanceiro = getIntent().getBooleanExtra("modoFinanceiro", false);

        Button botao_financeiro = (Button) findViewById(R.id.botao_financeiro);
        botao_financeiro.setVisibility(modoFinanceiro ? View.VISIBLE : View.GONE);
        if(modoFinanceiro) {
            botao_financeiro.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    prossegueOpcoesFinanceiro();
                }
            });
        }

        // Zero-padded to six digits, for example id 42 gives "Pedido #000042".
        setTitle(String.format("Pedido #%06d", id_orcamento));

        // The busy indicator started here is ended by either the success callback or the error
        // callback.
        AvisoProcessamento.iniciaProcessamento(this);
        // The service name given here comes back as the servico argument of the result callbacks,
        // which dispatch on it.
        TaskChamadaMap taskEntrada = new TaskChamadaMap(this, "buscarPedido");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        taskEntrada.execute(entrada);
    }

    /**
     * The action bar's home arrow closes this screen. Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumido;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                consumido = true;
                break;
            default:
                consumido = super.onOptionsItemSelected(item);
                break;
        }
        return consumido;
    }

    /**
     * Three-button dialog. Refund and cancel each open their financial screen with the order id
     * and the fetched value, and "Voltar" just closes the dialog.
     */
    void prossegueOpcoesFinanceiro() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("O que deseja fazer ?");
        builder.setPositiveButton("Estornar Valor do Pedido", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PedidoPrincipalActivity.this, FinanceiroEstornoActivity.class);
                intent.putExtra("id_orcamento", id_orcamento);
                intent.putExtra("valorPagamento", valorPedido);
                startActivity(intent);
            }
        });
        builder.setNegativeButton("Cancelar Pedido", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(PedidoPrincipalActivity.this, FinanceiroCancelarActivity.class);
                intent.putExtra("id_orcamento", id_orcamento);
                intent.putExtra("valorPagamento", valorPedido);
                startActivity(intent);
            }
        });
        builder.setNeutralButton("Voltar", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Adds rather than replaces, so each call appends another row to the container.
     * commitAllowingStateLoss lets rows be added from callbacks that can run after the state has
     * been saved, where a plain commit would throw.
     */
    void adicionaFragmento(Fragment fragment, @IdRes int idContainer) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(idContainer, fragment);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Order item rows go to the items table unless a container is given.
     */
    void adicionaFragmento(Fragment fragment) {
        adicionaFragmento(fragment, R.id.tabela_itens_orcamento);
    }

    /**
     * Called back by the model for each top-level item. Types with no row fragment are skipped.
     */
    public void novoItemPrincipal(ItemOrcamento itemPrincipal) {
        Fragment fragment = criaFragmento(itemPrincipal);
        if(fragment != null) {
            adicionaFragmento(fragment);
        }
    }

    /**
     * Even counter values give zebrado_par, anything else gives zebrado_impar. Java keeps the sign
     * of %, so the initial -1 gives -1 and the odd colour.
     */
    private @ColorRes int corZebradoAtual() {
        return contadorZebrado % 2 == 0 ? R.color.zebrado_par : R.color.zebrado_impar;
    }

    /**
     * Complexo and ComplexoDetalhe rows do not advance the counter, so they take the colour of the
     * row before them. For example, Simples (counter 0, even), then Complexo (still 0, even), then
     * Trinca (1, odd). A type not matched below returns null, and callers skip it.
     */
    private Fragment criaFragmento(ItemOrcamento itemOrcamento) {
        Fragment fragment = null;

        if(itemOrcamento.getTipo() == TipoItem.ComplexoDetalhe || itemOrcamento.getTipo() == TipoItem.Complexo) {
            // nao faz nada
        } else {
            contadorZebrado++;
        }

        int corFundo = corZebradoAtual();

        switch(itemOrcamento.getTipo()) {
            case Simples: {
                fragment = PedidoCelulaSimplesFragment.newInstance((ItemOrcamentoSimples) itemOrcamento, corFundo);
                break;
            }
            case Complexo: {
                fragment = PedidoCelulaComplexaFragment.newInstance((ItemOrcamentoComplexo) itemOrcamento, corFundo);
                break;
            }
            case ComplexoDetalhe: {
                fragment = PedidoCelulaComplexaAmbienteFragment.newInstance((ItemOrcamentoComplexoDetalhe)itemOrcamento, corFundo);
                break;
            }
            case Trinca: {
                fragment = PedidoCelulaTrincaFragment.newInstance((ItemOrcamentoTrinca)itemOrcamento, corFundo);
                break;
            }
        }

        return fragment;
    }

    public void mudouItemPrincipal(ItemOrcamento itemPrincipal) {

    }

    /**
     * Subitems use the same row factory and the same container as main items, so they show as
     * further rows in insertion order.
     */
    public void novoSubitem(ItemOrcamento itemPrincipal, ItemOrcamento subitem) {
        Fragment fragment = criaFragmento(subitem);
        if(fragment != null) {
            adicionaFragmento(fragment);
        }
    }

    public void removeSubitem(ItemOrcamento subitem) {

    }

    public boolean selecionaCor(ItemOrcamento itemOrcamentoDetalhe, ConfiguracaoTinta configuracaoTinta) {
        return false;
    }

    @Override
    public void mudouOrcamentoValido(boolean valido, List<ItemErroOrcamento> listaErros, List<String> listaAmbientes) {

    }

    @Override
    public void mudouSequenciaTrincaDetalhe(ItemOrcamentoTrincaDetalhe itemOrcamentoTrincaDetalhe, int novaSequencia, int antigaSequencia) {

    }

    /**
     * Paint rows reuse the current colour without advancing, so they stay visually grouped with
     * their detail row.
     */
    public void novaConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe, ConfiguracaoTinta configuracaoTinta) {
        int corFundo = corZebradoAtual();
        Fragment fragment = PedidoCelulaComplexaPinturaFragment.newInstance(configuracaoTinta, corFundo);
        adicionaFragmento(fragment);
    }

    public void selecionaMassaCorrida(ItemOrcamentoComplexoDetalhe itemOrcamento) {

    }

    /**
     * Closes a detail's paint list with a spacer row in the same colour.
     */
    public void fimConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe) {
        int corFundo = corZebradoAtual();
        Fragment fragment = OrcamentoConfirmacaoCelulaEspacamento.newInstance(corFundo);
        adicionaFragmento(fragment);
    }

    /**
     * Passes model errors to the generic error dialog.
     */
    public void notificaErro(String mensagem, String mensagemTecnica) {
        AvisoProcessamento.mensagemErroGenerico(this, mensagem, mensagemTecnica);
    }

    @Override
    public void listaAmbienteMudou(String novoNome, String textoAlternativo, @StringRes int id_texto, int sequencia, ItemAmbienteTrinca[] listaAmbientes) {

    }

    @Override
    public void mudouSequenciaDetalheComplexo(ItemOrcamentoComplexoDetalhe itemOrcamentoDetalheAjustar, int novaSequencia, int antigaSequencia) {

    }

    @Override
    public void mudouNomeAmbiente(ItemOrcamentoComplexoDetalhe itemOrcamentoAtualizado) {

    }

    /**
     * Dispatches on the service name given when each TaskChamadaMap was created.
     */
    @Override
    public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {
       if(servico.equals("buscarPedido")) {
           PedidoConsultaSaida pedidoConsultaSaida = (PedidoConsultaSaida)saida;

           pedidoConsultaSaida.getOrcamento().getAtualizacao();
           // Stored before the dialogs can use it, because the financial options read this field.
           valorPedido = pedidoConsultaSaida.getOrcamento().getValor();
           // Day count is the number of agenda entries, with a null agenda giving 0. The start
           // date is the first entry's date, for example three entries show 3 days starting on
           // entry 0's date.
           final int dias = pedidoConsultaSaida.getAgenda() != null ? pedidoConsultaSaida.getAgenda().length : 0;
           Date dataDate = dias == 0 ? null : pedidoConsultaSaida.getAgenda()[0].getData();

           TextView texto_inicio_servico = (TextView)findViewById(R.id.texto_inicio_servico);
           // With no agenda the start date is shown as an empty string.
           texto_inicio_servico.setText(String.format(getResources().getString(R.string.mascara_inicio_servico), dataDate == null ? "" : Data.dateParaStringDiaMes(dataDate)));

           TextView texto_dias_servico = (TextView)findViewById(R.id.texto_dias_servico);
           texto_dias_servico.setText(String.format(getResources().getString(R.string.mascara_dias_servico), dias));

           TextView texto_valor_total = (TextView)findViewById(R.id.texto_valor_total);
           texto_valor_total.setText(String.format(getResources().getString(R.string.mascara_valor_total), Valor.floatParaMoedaString(valorPedido)));

           LinearLayout painelDetalheOrcamento = (LinearLayout)findViewById(R.id.painel_detalhe_orcamento);
           painelDetalheOrcamento.setVisibility(View.VISIBLE);

           // The layout was set with setContentView, so the binding is attached to the root view
           // already inside the content frame.
           ViewGroup viewGroup = (ViewGroup)((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
           ActivityPedidoPrincipalBinding activityPedidoPrincipalBinding = DataBindingUtil.bind(viewGroup);
           activityPedidoPrincipalBinding.setCliente(pedidoConsultaSaida.getCliente());

           LinearLayout painelCliente = (LinearLayout)findViewById(R.id.layout_painel_cliente);
           painelCliente.setVisibility(View.VISIBLE);

           AvisoProcessamento.finalizaProcessamento(this);

           // Both flags must be set before ajustaPaineis and before the photo section below, which
           // read them.
           pedidoFinalizado = pedidoConsultaSaida.getOrcamento().getStatus().equals("4");
           pedidoCancelado = pedidoConsultaSaida.getOrcamento().getStatus().equals("5");
           ajustaPaineis();

           processaDatas(pedidoConsultaSaida.getAgenda(), pedidoConsultaSaida.getPonto());

           // Rebuilt with this activity as listener, then the checklist answers are applied before
           // the totals are handed to rechamaNotificacoes.
           mOrcamento = Orcamento.recriaOrcamentoGerado(pedidoConsultaSaida.getOrcamento(), this, false);
           atualizaChecklist(mOrcamento, pedidoConsultaSaida.getChecklist(), pedidoConsultaSaida.getOrcamento());

           ResultadoCalculo resultadoCalculo = new ResultadoCalculo();
           // The day count arrives as a string. Integer.valueOf throws NumberFormatException if it
           // is not numeric.
           resultadoCalculo.diasTotal = Integer.valueOf(pedidoConsultaSaida.getOrcamento().getDias_servico());
           resultadoCalculo.valorTotal = pedidoConsultaSaida.getOrcamento().getValor();
           mOrcamento.rechamaNotificacoes(this, resultadoCalculo);

           // The photo table takes the current colour, then the counter advances once so the email
           // panel gets the alternate colour.
           if(!modoFinanceiro) {
               processaFotos(pedidoConsultaSaida.getFoto());
               int corFundo = corZebradoAtual();
               TableLayout tableLayout = (TableLayout)findViewById(R.id.tabela_itens_fotos);
               tableLayout.setBackgroundColor(getResources().getColor(corFundo));
               tableLayout.setVisibility(View.VISIBLE);
               contadorZebrado++;

               corFundo = corZebradoAtual();
               LinearLayout painelEnviarEmail = (LinearLayout)findViewById(R.id.layout_painel_enviar_email);
               painelEnviarEmail.setBackgroundColor(getResources().getColor(corFundo));
               painelEnviarEmail.setVisibility(View.VISIBLE);

               // Inactive orders keep their existing photos but hide the row with the new-photo
               // buttons.
               if(pedidoCancelado || pedidoFinalizado) {
                  TableRow linha_tabela_novas_fotos = (TableRow)findViewById(R.id.linha_tabela_novas_fotos);
                  linha_tabela_novas_fotos.setVisibility(View.GONE);
               }
           }

        } else if(servico.contentEquals("enviarEmailOrcamento")) {
           AvisoProcessamento.finalizaProcessamento(this);
           AvisoProcessamento.mensagemSucessoGenerico(this, saida.getResultado().getMensagem());
        } else if(servico.contentEquals("ponto/registro")) {
           AvisoProcessamento.finalizaProcessamento(this);
           AvisoProcessamento.mensagemSucessoGenerico(this, "Registrado!", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   Intent intent = new Intent(PedidoPrincipalActivity.this, HistoricoListaOrcamentosActivity.class);
                   intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                   startActivity(intent);
               }
           });
       }
    }

    /**
     * The service detail panel and the inactive panel are mutually exclusive. The inactive panel
     * is only touched when the order is cancelled or finalised, and then it shows which state
     * applies.
     */
    private void ajustaPaineis() {
        boolean exibe_painel_detalhe_servico = !pedidoCancelado && !pedidoFinalizado;
        boolean exibe_painel_pedido_inativo = pedidoCancelado || pedidoFinalizado;

        LinearLayout painelDetalheServico = (LinearLayout)findViewById(R.id.painel_detalhe_servico);
        painelDetalheServico.setVisibility(exibe_painel_detalhe_servico  ? View.VISIBLE : View.GONE);

        if(exibe_painel_pedido_inativo) {
            LinearLayout painelPedidoInativo = (LinearLayout) findViewById(R.id.painel_pedido_inativo);
            painelPedidoInativo.setVisibility(!exibe_painel_pedido_inativo ? View.GONE : View.VISIBLE);

            TextView mensagem_inativo = (TextView) findViewById(R.id.mensagem_inativo);
            mensagem_inativo.setText(pedidoCancelado ? "Pedido cancelado" : pedidoFinalizado ? "Pedido finalizado" : "n/d");
       }
    }

    /**
     * Copies checklist answers into the model. The six questions and the cracks flag are parsed
     * with Boolean.valueOf, which is true only for "true" in any case and false for null. Answers
     * per item apply only to items found by id that are ComplexoDetalhe. Each paint answer is
     * matched to a paint location by looking up the same item and paint id in the original order.
     * The location stays Nenhum when no match is found.
     */
    private void atualizaChecklist(Orcamento orcamento, OrcamentoGerado checklist, OrcamentoGerado orcamentoGerado) {
        orcamento.atualizaChecklistPergunta(1, Boolean.valueOf(checklist.getPergunta_1()));
        orcamento.atualizaChecklistPergunta(2, Boolean.valueOf(checklist.getPergunta_2()));
        orcamento.atualizaChecklistPergunta(3, Boolean.valueOf(checklist.getPergunta_3()));
        orcamento.atualizaChecklistPergunta(4, Boolean.valueOf(checklist.getPergunta_4()));
        orcamento.atualizaChecklistPergunta(5, Boolean.valueOf(checklist.getPergunta_5()));
        orcamento.atualizaChecklistPergunta(6, Boolean.valueOf(checklist.getPergunta_6()));

        // A missing cracks answer leaves the model's value untouched, unlike the six questions,
        // which always get set.
        if(checklist.getTrincas() != null) {
            orcamento.atualizaChecklistTrincas(Boolean.valueOf(checklist.getTrincas()));
        }

        for(OrcamentoGerado.OrcamentoItem orcamentoItem : checklist.getOrcamento_item()){
            ItemOrcamento itemOrcamento = orcamento.buscaItemOrcamentoPorId(orcamentoItem.getId_orcamento_item());
            if(itemOrcamento != null && itemOrcamento instanceof ItemOrcamentoComplexoDetalhe) {
                ItemOrcamentoComplexoDetalhe itemOrcamentoComplexoDetalhe = (ItemOrcamentoComplexoDetalhe)itemOrcamento;
                itemOrcamentoComplexoDetalhe.setChecklistAprovado(Boolean.valueOf(orcamentoItem.getResposta()));

                if(orcamentoItem.getItem_pintura() != null) {
                    for (OrcamentoGerado.OrcamentoItemPintura orcamentoItemPintura : orcamentoItem.getItem_pintura()) {
                        LocalPintura localPintura = LocalPintura.Nenhum;

                        // Finds the paint location type in the original order, because the
                        // checklist entry only carries the paint id. LocalPintura.valueOf throws
                        // IllegalArgumentException for a type name it does not know.
                        for(OrcamentoGerado.OrcamentoItem itemOriginal : orcamentoGerado.getOrcamento_item()) {
                            if(itemOriginal.getId() == orcamentoItem.getId_orcamento_item()) {
                                for(OrcamentoGerado.OrcamentoItemPintura orcamentoOriginalItemPintura : itemOriginal.getItem_pintura()) {
                                    if(orcamentoOriginalItemPintura.getId() == orcamentoItemPintura.getId_orcamento_item_pintura()) {
                                        localPintura = LocalPintura.valueOf(orcamentoOriginalItemPintura.getTipo_registro());
                                    }
                                }
                            }
                        }

                        // A location with no paint configuration on this item has its answer
                        // dropped.
                        ConfiguracaoTinta configuracaoTinta = itemOrcamentoComplexoDetalhe.getConfiguracaoTinta(localPintura);
                        if(configuracaoTinta != null) {
                            configuracaoTinta.setChecklistAprovado(Boolean.valueOf(orcamentoItemPintura.getResposta()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Collects the before and after file names that share one sequence number, so they can be
     * shown as one row.
     */
    class ItemAntesDepois {
        public String urlAntesPequena;
        public String urlDepoisPequena;
        public String urlAntesGrande;
        public String urlDepoisGrande;
        public int sequencia;
    }

    /**
     * Groups server photos by sequence. "antes" fills the before slot and any other value fills
     * the after slot. A later photo for the same slot overwrites an earlier one. HashMap order is
     * unspecified, so the rows are not guaranteed to appear in sequence order.
     */
    private void processaFotos(Foto[] fotos) {
        HashMap<Integer, ItemAntesDepois> listHashMap = new HashMap<>();

        for(Foto foto : fotos) {
           ItemAntesDepois itemAntesDepois;
           if(listHashMap.containsKey(foto.getId_sequencia())) {
              itemAntesDepois = listHashMap.get(foto.getId_sequencia());
           } else {
              itemAntesDepois = new ItemAntesDepois();
              listHashMap.put(foto.getId_sequencia(), itemAntesDepois);
              itemAntesDepois.sequencia = foto.getId_sequencia();
           }

           if(foto.getAntes_depois().contentEquals("antes")) {
               itemAntesDepois.urlAntesPequena = foto.getNome_arquivop();
               itemAntesDepois.urlAntesGrande = foto.getNome_arquivog();
           } else {
               itemAntesDepois.urlDepoisPequena = foto.getNome_arquivop();
               itemAntesDepois.urlDepoisGrande = foto.getNome_arquivog();
           }
        }

        int maior_sequencia = 0;
        // The base comes from the api.host system property, with a fixed fallback. Missing file
        // names stay null instead of becoming a bare folder URL.
        String urlFotos = System.getProperty("api.host", "https://www.servico-fotos.example") + "/uploads/foto/";
        for(ItemAntesDepois itemAntesDepois : listHashMap.values()) {
            PedidoFotosAntesDepoisFragment fragment = PedidoFotosAntesDepoisFragment.newInstance(
                    itemAntesDepois.sequencia,
                    this,
                    itemAntesDepois.urlAntesPequena == null ? null : urlFotos + itemAntesDepois.urlAntesPequena,
                    itemAntesDepois.urlDepoisPequena == null ? null : urlFotos + itemAntesDepois.urlDepoisPequena,
                    itemAntesDepois.urlAntesGrande == null ? null : urlFotos + itemAntesDepois.urlAntesGrande,
                    itemAntesDepois.urlDepoisGrande == null ? null : urlFotos + itemAntesDepois.urlDepoisGrande,
                    true);
            // Tracks the highest sequence seen. For example, rows 0 and 2 leave 2, so new captures
            // start at 3, while no photos at all start at 0.
            if(itemAntesDepois.sequencia > maior_sequencia) {
               maior_sequencia = itemAntesDepois.sequencia;
            }
            adicionaFragmento(fragment, R.id.tabela_itens_fotos);
        }

        // proxima sequencia livre apos a maior ja existente
        sequencia = listHashMap.isEmpty() ? 0 : maior_sequencia + 1;
    }

    /**
     * One start and end pair of time punches. Either side may be null.
     */
    class ItemTabela {
       Ponto inicio;
       Ponto fim;
    }

    /**
     * Pairs the time punches and writes their HH:MM times onto the agenda entries in order, then
     * adds one numbered row per agenda entry. It returns before touching the punches when there is
     * no agenda.
     */
    private void processaDatas(ItemHistoricoCalendario[] agenda, Ponto[] ponto) {
        int sequencia = 1;
        if(agenda == null || agenda.length == 0) return;

        // Orders the punches by comparing their data_servico strings.
        Arrays.sort(ponto, new Comparator<Ponto>() {
            @Override
            public int compare(Ponto ponto, Ponto ponto2) {
                return ponto.getData_servico().compareTo(ponto2.getData_servico());
            }
        });

        ArrayList<ItemTabela> tabelaList = new ArrayList<>();
        ItemTabela itemTabela = null;
        // inicio "0" marks an end punch, which closes the open pair, or a new end-only pair. Any
        // other value sets or overwrites the open pair's start. For example, start, start, end
        // gives one pair holding the second start.
        for(Ponto itemPonto : ponto) {
            if(itemPonto.getInicio().equals("0")) {
                if(itemTabela == null) {
                    itemTabela = new ItemTabela();
                }
                itemTabela.fim = itemPonto;
                tabelaList.add(itemTabela);
                itemTabela = null;
            } else {
                if(itemTabela == null) {
                    itemTabela = new ItemTabela();
                }
                itemTabela.inicio = itemPonto;
            }
        }
        // A start with no following end still becomes a pair.
        if(itemTabela != null) {
            tabelaList.add(itemTabela);
        }

        // The n-th pair goes to the n-th agenda entry. For example, pairs (S1,E1), (S2,-) on three
        // days give day 1 both times, day 2 only a start, and day 3 none.
        int indice = 0;
        for(ItemHistoricoCalendario itemHistoricoCalendario : agenda) {
            if(tabelaList.size() > indice) {
                itemTabela = tabelaList.get(indice);
                if(itemTabela.inicio != null) {
                    Date data = Data.dataJsonStringParaDate(itemTabela.inicio.getData_servico());
                    itemHistoricoCalendario.setPeriodo_inicial(Data.dateParaHHMM(data));
                }
                if(itemTabela.fim != null) {
                    Date data = Data.dataJsonStringParaDate(itemTabela.fim.getData_servico());
                    itemHistoricoCalendario.setPeriodo_final(Data.dateParaHHMM(data));
                }
            }
            indice++;

            // Sequence numbers start at 1 and count every agenda entry, whether or not it received
            // times.
            itemHistoricoCalendario.setSequencia(sequencia++);
            PedidoItemDataFragment fragment = PedidoItemDataFragment.newInstance(itemHistoricoCalendario);
            adicionaFragmento(fragment, R.id.tabela_itens_pedido_datas);
        }
    }

    /**
     * Every service failure ends the busy indicator and shows the generic error dialog, whichever
     * call failed.
     */
    @Override
    public void resultadoExecucaoErro(String servico, SaidaErro erro) {
        AvisoProcessamento.finalizaProcessamento(this);
        AvisoProcessamento.mensagemErroGenerico(this, erro);
    }

    /**
     * Sends the email request with the current franchise and session. The busy indicator is ended
     * in the result callbacks.
     */
    public void onEnviarEmail(View view) {
        Franqueado franqueado = Aplicativo.getFranqueado();

        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "enviarEmailOrcamento");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(franqueado.getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        AvisoProcessamento.iniciaProcessamento(this);
        taskChamadaMap.execute(entrada);
    }

    public void onNovaFotoAntes(View view) {
        iniciaCapturaFoto(CAPTURA_IMAGEM_ANTES);
    }

    public void onNovaFotoDepois(View view) {
        iniciaCapturaFoto(CAPTURA_IMAGEM_DEPOIS);
    }

    /**
     * Start and end registration are ignored once the order is cancelled or finalised.
     */
    public void onSelecionarDataInicio(View view) {
        if(pedidoCancelado || pedidoFinalizado) return;
        trataSelecionouDatas(view, true);
    }

    public void onSelecionarDataFim(View view) {
        if(pedidoCancelado || pedidoFinalizado) return;
        trataSelecionouDatas(view, false);
    }

    /**
     * Opens the hour picker starting at the current time. When the user chooses to finish the
     * service, a confirmation dialog must be accepted before registering, and "Voltar" drops the
     * request. Otherwise the time is registered with finalizar false.
     */
    void trataSelecionouDatas(View view, final boolean inicio) {
        // solicita hora inicial
        final AppCompatDialogFragment popup = PedidoSelecaoHoraPopup.newInstance(new Date(), inicio, false, new PedidoSelecaoHoraPopup.DialogoConcluido() {
            @Override
            public void concluido(Date hora, final boolean finalizar) {
                final Date hora_informada = hora;

                if(finalizar == true) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(PedidoPrincipalActivity.this);
                    builder.setMessage("A \ufb01nalização do serviço deixará disponíveis eventuais dias restantes desse serviço para a sua agenda");
                    builder.setPositiveButton("Confirmar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            prossegueHistorico(inicio, finalizar, Data.dateParaHHMM(hora_informada));
                        }
                    });
                    builder.setNegativeButton("Voltar", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                } else {
                    prossegueHistorico(inicio, false, Data.dateParaHHMM(hora_informada));
                }
            }
        });

        popup.setStyle(android.support.v4.app.DialogFragment.STYLE_NO_TITLE, 0);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        popup.show(ft, "dialog");
    }

    /**
     * Registers a time punch. finalizar_servico is only sent for end punches. Latitude, longitude
     * and precision are always sent as "0.0". The success callback sends the user back to the
     * history list.
     */
    void prossegueHistorico(final boolean inicio, boolean finalizarServico, String hora_informada) {
        TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "ponto/registro");
        HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("inicio_servico", inicio ? "1" : "0");
        if (!inicio) entrada.put("finalizar_servico", finalizarServico ? "1" : "0");
        entrada.put("latitude", String.valueOf(0f));
        entrada.put("longitude", String.valueOf(0f));
        entrada.put("precisao", String.valueOf(0f));
        entrada.put("hora_informada", hora_informada);
        AvisoProcessamento.iniciaProcessamento(this);
        taskChamadaMap.execute(entrada);
    }

    /**
     * Starts a capture for a new photo row. Without camera permission the capture is deferred to
     * onRequestPermissionsResult.
     */
    public void iniciaCapturaFoto(int operacao) {
        boolean tem_permissao = verificaSolicitaPermissao(operacao);
        if(tem_permissao) {
            disparaCaptura(operacao, null);
        }
    }

    /**
     * Records which row the photo is for, then starts the camera only if some app can handle the
     * intent. The timestamped file name carries "_o_" so the small and large paths can be derived
     * from it. Read and write access to the FileProvider URI is granted to each camera activity
     * that can resolve the intent. Any failure is logged and no capture starts.
     */
    void disparaCaptura(int operacao, Fragment fragmento) {
        fragmentoFoto = (PedidoFotosAntesDepoisFragment) fragmento;
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
            String imageFileName = "JPEG_" + timeStamp + "_o_";

            File photoFile = Arquivo.criaArquivoTemporario(imageFileName, getExternalFilesDir(Environment.DIRECTORY_PICTURES));

            mCaminhoFotoOriginal = photoFile.getAbsolutePath();
            mCaminhoFotoPequena = mCaminhoFotoOriginal.replace("_o_", "_p_");
            mCaminhoFotoGrande = mCaminhoFotoOriginal.replace("_o_", "_g_");

            try {
                Uri photoURI = FileProvider.getUriForFile(this, "com.calmelin.aplicativoandroidv2.fileprovider", photoFile);
                List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(takePictureIntent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    grantUriPermission(packageName, photoURI, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, operacao);
            } catch (Exception ex) {
                Registro.registraExcecao(TAG, "Falha ao disparar captura foto", ex);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed capture leaves the rows and files as they were.
        if(resultCode == RESULT_OK) {
            // Makes a 300-size and a 1024-size copy from the original, then deletes the original.
            // Only the small bitmap is shown in the row.
            Bitmap imageBitmapPequena = Imagem.ajustaTamanhoImagem(mCaminhoFotoOriginal, mCaminhoFotoPequena, 300);
            Imagem.ajustaTamanhoImagem(mCaminhoFotoOriginal, mCaminhoFotoGrande, 1024);
            Arquivo.apaga(mCaminhoFotoOriginal);

            PedidoFotosAntesDepoisFragment fragment = fragmentoFoto;

            // With no target row, a new row gets the next free sequence. Otherwise the existing
            // row's before or after image is replaced, and the row keeps its sequence.
            if(requestCode == CAPTURA_IMAGEM_ANTES) {
                if (fragment == null) {
                    fragment = PedidoFotosAntesDepoisFragment.newInstance(novaSequencia(), imageBitmapPequena, null, true);
                    adicionaFragmento(fragment, R.id.tabela_itens_fotos);
                } else {
                    fragment.setImagem(true, imageBitmapPequena);
                }
            } else if(requestCode == CAPTURA_IMAGEM_DEPOIS) {
                if (fragment == null) {
                    fragment = PedidoFotosAntesDepoisFragment.newInstance(novaSequencia(), null, imageBitmapPequena, true);
                    adicionaFragmento(fragment, R.id.tabela_itens_fotos);
                } else {
                    fragment.setImagem(false, imageBitmapPequena);
                }
            }

            AvisoProcessamento.iniciaProcessamento(this);
            // The upload uses the row's sequence, so a replaced photo is sent under the same
            // sequence as its row.
            uploadFoto("file://" + mCaminhoFotoPequena, "file://" + mCaminhoFotoGrande, CAPTURA_IMAGEM_ANTES == requestCode, id_orcamento, fragment.getSequencia());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Next sequence for new photo rows. processaFotos sets it from the fetched photos, and
     * novaSequencia hands it out and then increments it. For example, from 2 the first capture
     * gets 2 and the next gets 3.
     */
    int sequencia = 0;

    int novaSequencia() {
        return sequencia++;
    }

    /**
     * Builds the form fields and adds only the non-null file URIs, then uploads on a background
     * AsyncTask. When the upload call returns, it deletes the local small and large files and ends
     * the busy indicator.
     */
    void uploadFoto(String uriArquivoPequeno, String uriArquivoGrande, boolean antes, int id_orcamento, int sequencia) {
        final Franqueado franqueado = Aplicativo.getFranqueado();

        final HashMap<String, String> entrada = new HashMap<>();
        entrada.put("id_orcamento", String.valueOf(id_orcamento));
        entrada.put("id_sequencia", String.valueOf(sequencia));
        entrada.put("id_franquia", String.valueOf(franqueado.getId_franquia()));
        entrada.put("id_sessao", Aplicativo.getSessao().getId());
        entrada.put("antes_depois", antes ? "antes" : "depois");
        entrada.put("formato", "jpeg");

        final HashMap<String, String> arquivos = new HashMap<>();
        if(uriArquivoPequeno != null) {
            arquivos.put("fotop", uriArquivoPequeno);
        }
        if(uriArquivoGrande != null) {
            arquivos.put("fotog", uriArquivoGrande);
        }

        final PedidoPrincipalActivity activity = this;

        AsyncTask task = new AsyncTask() {
            @Override
            protected Object doInBackground(Object[] objects) {
                CalmeLinApi calmeLinApi = new CalmeLinApi();
                calmeLinApi.upload("inserirFoto", entrada, arquivos);
                Arquivo.apaga(mCaminhoFotoGrande);
                Arquivo.apaga(mCaminhoFotoPequena);
                AvisoProcessamento.finalizaProcessamento((AppCompatActivity)activity);
                return null;
            }
        };
        task.execute();

    }

    /**
     * Returns true only if camera permission is already granted. Otherwise it requests permission
     * with `operacao` as the request code, and capture resumes in `onRequestPermissionsResult`.
     * The request is made even when a rationale should be shown.
     */
    boolean verificaSolicitaPermissao(int operacao) {
        boolean temPermissao = false;

        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                    operacao);
        } else {
            temPermissao = true;
        }

        return temPermissao;
    }

    /**
     * Only one permission is requested, so only the first result is checked. A denial, or an empty
     * result, does nothing. A grant resumes the capture for the same operation and target row.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case CAPTURA_IMAGEM_ANTES:
                case CAPTURA_IMAGEM_DEPOIS:
                    disparaCaptura(requestCode, fragmentoFoto);
                    break;
                default:
                    break;
            }
        }
    }
}
