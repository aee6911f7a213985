package com.calmelin.aplicativoandroid.activities.orcamento;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.ColorRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.Aplicativo;
import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.databinding.ActivityOrcamentoConfirmacaoBinding;
import com.calmelin.aplicativoandroid.entidades.ConfiguracaoTinta;
import com.calmelin.aplicativoandroid.entidades.ItemAmbienteTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemErroOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamento;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexo;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoComplexoDetalhe;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoConclusao;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoSimples;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrinca;
import com.calmelin.aplicativoandroid.entidades.ItemOrcamentoTrincaDetalhe;
import com.calmelin.aplicativoandroid.entidades.Orcamento;
import com.calmelin.aplicativoandroid.entidades.ResultadoCalculo;
import com.calmelin.aplicativoandroid.entidades.TipoItem;
import com.calmelin.aplicativoandroid.entidades.TipoMeioPagamento;
import com.calmelin.aplicativoandroid.entidades.TipoPagamento;
import com.calmelin.aplicativoandroid.servicos.base.IResultadoExecucao;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaJson;
import com.calmelin.aplicativoandroid.servicos.base.TaskChamadaMap;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Cliente;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.EmailOrcamentoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.Franqueado;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoGerado;
import com.calmelin.aplicativoandroid.servicos.entidades.SaidaErro;
import com.calmelin.aplicativoandroid.util.AvisoProcessamento;
import com.calmelin.aplicativoandroid.util.Registro;
import com.calmelin.aplicativoandroid.util.Typefaces;
import com.calmelin.aplicativoandroid.util.Valor;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import layout.OrcamentoConfirmacaoCelulaComplexa;
import layout.OrcamentoConfirmacaoCelulaComplexaAmbiente;
import layout.OrcamentoConfirmacaoCelulaComplexaPintura;
import layout.OrcamentoConfirmacaoCelulaConclusao;
import layout.OrcamentoConfirmacaoCelulaEspacamento;
import layout.OrcamentoConfirmacaoCelulaSimples;
import layout.OrcamentoConfirmacaoCelulaTrinca;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tela com um pré-visualização do orçamento a partir dos dados do objeto Orcamento, mostrando aos
 * vendedores de maneira simplificada o que o cliente comprará e o que ele pagará pelo orçamento.
 */
public class OrcamentoConfirmacaoActivity extends AppCompatActivity implements Orcamento.NotificaOrcamentoMudou,
        IResultadoExecucao {

	/**
	 * Constante com a tag de identificação da classe, para uso em logs de depuração
	 */
	final static String TAG = "OrcamentoConfirmacao";

	/**
	 * Constante para indicar que um id de orçamento é inválido
	 */
	final static int ID_ORCAMENTO_INVALIDO = -1;

	/**
	 * Objeto Orcamento com todos os dados do orçamento em preenchimento
	 */
	Orcamento mOrcamento;

	/**
	 * Item de conclusão do orçamento, com valores, dias e parcelas
	 */
	ItemOrcamentoConclusao itemOrcamentoConclusao;

	/**
	 * Fragmento padrão que exibe os detalhes da simulação.
	 */
	OrcamentoConfirmacaoCelulaConclusao fragmentConclusao;

	/**
	 * Contador usado para alternar a cor de fundo (zebrado) das células
	 */
	int contadorZebrado;

	/**
	 * Id do cliente ligado ao orçamento
	 */
	int id_cliente;

	/**
	 * Dados do cliente ligado ao orçamento
	 */
	Cliente cliente;

	/**
	 * Matriz de dados via BINDING
	 */
	ActivityOrcamentoConfirmacaoBinding binding;

	/**
	 * Código relativo à opção em andamento (aprovar, salvar, etc)
	 */
	OpcaoConfirmacao opcaoConfirmacao = OpcaoConfirmacao.Nenhuma;

	/**
	 * Registro de um ID de orçamento que é o inicial do processo de refazer (orçamento 1 do calculo)
	 */
	Integer id_orcamento_inicial;

	/**
	 * Valor do orçamento original que está sendo refeito
	 */
	Float valor_orcamento_inicial;

	/**
	 * Valor já pago do orçamento original que está sendo refeito
	 */
	Float valor_pago_inicial;

    /**
     * Registro de um ID de orçamento que está sendo editado
     */
    Integer id_orcamento_editar;

	/**
	 * Código para iniciar a edição do orçamento
	 */
	public final static int CONFIRMACAO_EDITAR_ORCAMENTO = 100;

	/*** AÇÃO DE INICIALIZAÇÃO ***/
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_orcamento_confirmacao);

		this.id_cliente = this.getIntent().getIntExtra("id_cliente", 0);

		// Recebe ID de orçamento caso houver
		int id_temporario = this.getIntent().getIntExtra("id_orcamento_inicial", ID_ORCAMENTO_INVALIDO);
		// -1 marks "no extra"; it is stored as null so the rest of the class can test for null.
		this.id_orcamento_inicial = id_temporario == ID_ORCAMENTO_INVALIDO ? null : id_temporario;

        // Recebe ID de orçamento para edição
        if (this.id_orcamento_inicial == null) {
            id_temporario = this.getIntent().getIntExtra("id_orcamento_editar", ID_ORCAMENTO_INVALIDO);
            this.id_orcamento_editar = id_temporario == ID_ORCAMENTO_INVALIDO ? null : id_temporario;
        }

		int[] idsIconesBotoes = {
				R.id.botao_confirmar
		};

		// The confirm button's text is drawn with the FontAwesome typeface, so its characters
		// render as icons.
		Typeface font = Typefaces.get(this, "FontAwesome.otf");
		for (int idIconeBotao : idsIconesBotoes) {
			TextView iconeBotao = (TextView) findViewById(idIconeBotao);
			if (iconeBotao != null)
				iconeBotao.setTypeface(font);
		}

		// Dispara chamada ao serviço para obter os dados do orçamento original caso detectado
		if (this.id_orcamento_inicial != null) {
			TaskChamadaMap taskEntrada;
			taskEntrada = new TaskChamadaMap(this, "buscarOrcamentoPorId");
			HashMap<String, String> entrada = new HashMap<>();

			entrada.put("id_orcamento", String.valueOf(this.id_orcamento_inicial));
			entrada.put("id_sessao", com.calmelin.aplicativoandroid.Aplicativo.getSessao().getId());

			AvisoProcessamento.iniciaProcessamento(this);
			taskEntrada.execute(entrada);
		}
		else {
			this.processaOrcamento();
		}

		this.setTitle("Orçamento");
		ActionBar actionBar = getSupportActionBar();
		assert actionBar != null;

		actionBar.setHomeButtonEnabled(true);
		actionBar.setDisplayHomeAsUpEnabled(true);
	}


	/*** CONSTRUÇÃO DO MENU DE AÇÕES ***/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// The edit menu appears only for a saved budget (id not 0) that is not being redone or
		// edited.
		if (this.mOrcamento != null && this.mOrcamento.getId() != 0 && this.id_orcamento_inicial == null && this.id_orcamento_editar == null) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.menu.menu_orcamento_confirmacao, menu);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean consumido = true;

		// Identifica o item selecionado e atua como o esperado
		switch (item.getItemId()) {
			// Ação para o botão de voltar padrão do Android
			case android.R.id.home:
				this.finish();
				break;

			// Ação para editar o orçamento
			case R.id.editar_orcamento:
				this.prossegueEditarOrcamento();
				break;

			default:
				consumido = super.onOptionsItemSelected(item);
		}

		return consumido;
	}

	/**
	 * Prepara e inicia o processo de edição do orçamento
	 */
	void prossegueEditarOrcamento() {
		// This screen is closed before the editor opens. The editor receives the saved id as
		// id_orcamento_editar, and a new confirmation screen is started from there.
		this.finish();
		Intent intent = new Intent(this, OrcamentoPrincipalActivity.class);
		intent.putExtra("id_orcamento_editar", this.mOrcamento.getId());
		intent.putExtra("id_cliente", this.id_cliente);

		this.startActivity(intent);
	}

	/**
	 * Adiciona o fragmento desejado no layout de exibição de itens do orçamento
	 * @param fragment Objeto fragmento a ser incluído
	 */
	void adicionaFragmento(Fragment fragment) {
		FragmentManager fragmentManager = this.getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		transaction.add(R.id.tabela_itens_orcamento_confirmacao, fragment);
		transaction.commit();
	}

	/**
	 * Gatilho de início de criação de um novo item do orçamento, a partir de sua instância. o
	 * item é avaliado e a célula correta para ele é criada e adicionada ao fragmento
	 * @param itemPrincipal Item originador do evento de criação feito pelo orçamento
	 */
	@Override
	public void novoItemPrincipal(ItemOrcamento itemPrincipal) {
		// Cria um fragmento para seguir para visualização
		Fragment fragment = this.criaFragmento(itemPrincipal);
		if (fragment != null)
			this.adicionaFragmento(fragment);
	}

	@ColorRes
	private int corZebradoAtual() {
		// An even count gives zebrado_par and an odd count gives zebrado_impar.
		return this.contadorZebrado % 2 == 0 ? R.color.zebrado_par : R.color.zebrado_impar;
	}

	// Cria e configura um item de exibição do orçamento, a ser exibido na lista
	private Fragment criaFragmento(ItemOrcamento itemOrcamento) {
		Fragment fragment = null;

		// Só incrementa o contador zebrado se não for item complexo
		if (itemOrcamento.getTipo() != TipoItem.ComplexoDetalhe && itemOrcamento.getTipo() != TipoItem.Complexo)
			this.contadorZebrado++;

		// Obtém a cor para o item a ser criado
		@ColorRes int corFundo = this.corZebradoAtual();

		switch (itemOrcamento.getTipo()) {
			case Simples:
				fragment = OrcamentoConfirmacaoCelulaSimples.newInstance((ItemOrcamentoSimples) itemOrcamento, corFundo);
				break;

			case Complexo:
				fragment = OrcamentoConfirmacaoCelulaComplexa.newInstance((ItemOrcamentoComplexo) itemOrcamento, corFundo);
				break;

			case ComplexoDetalhe:
				fragment = OrcamentoConfirmacaoCelulaComplexaAmbiente.newInstance((ItemOrcamentoComplexoDetalhe) itemOrcamento, corFundo);
				break;

			case Trinca:
				fragment = OrcamentoConfirmacaoCelulaTrinca.newInstance((ItemOrcamentoTrinca) itemOrcamento, corFundo);
				break;

			case Conclusao:
				// The conclusion item and its cell are kept. onStart, persisteOrcamento,
				// onConfirmar and the payment steps dereference them and need this cell to exist
				// first.
				this.itemOrcamentoConclusao = (ItemOrcamentoConclusao) itemOrcamento;
				this.fragmentConclusao = OrcamentoConfirmacaoCelulaConclusao.newInstance(this.itemOrcamentoConclusao, corFundo, this.valor_orcamento_inicial, this.valor_pago_inicial);
				fragment = this.fragmentConclusao;
				break;

			// Unhandled types yield null, and both callers then add nothing.
			default:
				break;
		}

		return fragment;
	}

	/**
	 * Gatilho de conclusão de um item principal do orçamento. Nesta tela, não é preciso fazer
	 * nada
	 * @param itemPrincipal Item originador do evento de criação feito pelo orçamento
	 */
	@Override
	public void mudouItemPrincipal(ItemOrcamento itemPrincipal) {
		// Não é uma ação relevante na tela de confirmação
	}

	/**
	 * Gatilho de início de criação de um novo item do orçamento, a partir de sua instância. o
	 * item é avaliado e a célula correta para ele é criada e adicionada ao fragmento
	 * @param itemPrincipal Item envolvido no evento de inclusão de um subitem, original gatilho
	 *                      de todo o evento
	 * @param subitem Item originador do evento de criação feito pelo orçamento
	 */
	@Override
	public void novoSubitem(ItemOrcamento itemPrincipal, ItemOrcamento subitem) {
		// Cria um fragmento para seguir para visualização
		Fragment fragment = this.criaFragmento(subitem);
		if (fragment != null)
			this.adicionaFragmento(fragment);
	}

	/**
	 * Gatilho de exclusão de um novo subitem do orçamento. Nesta tela não é preciso fazer nada
	 * @param subitem Item originador do evento de exclusão feito pelo orçamento
	 */
	@Override
	public void removeSubitem(ItemOrcamento subitem) {
		// Não é uma ação relevante na tela de confirmação
	}

	/**
	 * Evento indicando que o gatilho de "selecionarCor" do componente chegou a esta tela, mas aqui
	 * não há necessidade alguma de processar isto.
	 * @param itemOrcamentoDetalhe    Item onde a cor foi selecionada
	 * @param configuracaoTinta Configuração da tinta que será alterada com a cor selecionada
	 * @return Sempre false, pois a mudança não é tratada nesta tela
	 */
	@Override
	public boolean selecionaCor(ItemOrcamento itemOrcamentoDetalhe, ConfiguracaoTinta configuracaoTinta) {
		return false;
	}

	/**
	 * Mudou o atributo que diz se o orçamento está 100% preenchido e com todos os componentes
	 * calculados e prontos para usar.
	 * @param orcamentoCompleto  Indicativo de orçamento válido. Se false, há alguma pendência
	 *                           para completar, de acordo com a lista de erros
	 * @param erros              Estrutura com todos os erros existentes, se houver. Se a lista
	 *                           estiver vazia, todos os acessórios e pinturas estão prontas
	 * @param nomesAmbientes     Lista com os nomes dos ambientes do orçamento, para uso em listas
	 *                           pelo usuário
	 */
	@Override
	public void mudouOrcamentoValido(boolean orcamentoCompleto, List<ItemErroOrcamento> erros, List<String> nomesAmbientes) {
		// Não é uma ação relevante na tela de confirmação
	}

    /**
     * Houve uma mudança na sequência de um item de trinca
     * @param itemTrinca Item trinca sendo mudado
     * @param novaSequencia Novo valor de sequência*/
    @Override
    public void mudouSequenciaTrincaDetalhe(ItemOrcamentoTrincaDetalhe itemTrinca, int novaSequencia, int antigaSequencia) {
        // Não é uma ação relevante na tela de confirmação
    }

    /**
	 * Gatilho de nova configuração de tinta no ambiente complexo, caso houver. Uma célula de
	 * pintura é criada e adicionada à lista
	 *
	 * @param itemOrcamentoDetalhe Ambiente sendo exibido no momento
	 * @param configuracaoTinta    Nova configuração de tinta para um ambiente complexo detalhado
	 */
	@Override
	public void novaConfiguracaoTinta(ItemOrcamentoComplexoDetalhe itemOrcamentoDetalhe, ConfiguracaoTinta configuracaoTinta) {
		// Does not advance the stripe counter, so the paint cell matches the ambiente row it
		// belongs to.
		@ColorRes int corFundo = this.corZebradoAtual();

        // Cria um fragmento para seguir para visualização
        Fragment fragment = OrcamentoConfirmacaoCelulaComplexaPintura.newInstance(configuracaoTinta, corFundo);
        this.adicionaFragmento(fragment);
	}

	/**
	 * Gatilho de criação inicial de um novo item complexo detalhado
	 * @param itemOrcamento Item originador do evento de criação feito pelo orçamento
	 */
	@Override
	public void selecionaMassaCorrida(ItemOrcamentoComplexoDetalhe itemOrcamento) {
		// Não é uma ação relevante na tela de confirmação
	}

	/**
	 * Um ambiente completo finalizou toda a sua execução. Uma célula de espaçamento é adicionada
	 * @param itemOrcamentoComplexoDetalhe Item do ambiente complexo detalhado concluído
	 */
	@Override
	public void fimConfiguracaoTinta(ItemOrcamentoComplexoDetalhe
			                                 itemOrcamentoComplexoDetalhe) {
		// Also keeps the current stripe, closing the ambiente group with the same colour.
		@ColorRes int corFundo = this.corZebradoAtual();

		// Cria um fragmento para seguir para visualização
		Fragment fragment = OrcamentoConfirmacaoCelulaEspacamento.newInstance(corFundo);
		this.adicionaFragmento(fragment);
	}

	/**
	 * Gatilho de erro na geração dos dados relacionados ao orçamento, que são enviados pelo
	 * controlador de orçamento
	 * @param mensagem        Mensagem amigável simplificada indicando o erro
	 * @param mensagemTecnica Mensagem técnica, para fins de inserção em logs
	 */
	@Override
	public void notificaErro(String mensagem, String mensagemTecnica) {
		// Mostra a mensagem e não faz mais nada
		AvisoProcessamento.mensagemErroGenerico(this, mensagem, mensagemTecnica);
	}

	/**
	 * A lista de ambientes de trinca foi alterada. Nesta tela não é necessário fazer nada
	 * @param alterarAmbiente           Novo nome do ambiente
	 * @param acaoAlterarAmbiente       Texto alternativo
	 * @param alterarAmbienteId         Id do texto
	 * @param componenteAlterarAmbiente Sequência
	 * @param situacoesAmbiente         Lista de ambientes de trinca
	 */
	@Override
	public void listaAmbienteMudou(String alterarAmbiente, String acaoAlterarAmbiente, @StringRes int alterarAmbienteId, int componenteAlterarAmbiente, ItemAmbienteTrinca[] situacoesAmbiente) {
		// Não é uma ação relevante na tela de confirmação
	}

    /**
     * Houve uma mudança na sequência de um item detalhe de um ambiente complexo
     * @param itemOrcamentoDetalheAjustar Item alterado
     * @param novaSequencia Novo valor de sequência
     * @param antigaSequencia Sequência anterior
     */
    @Override
    public void mudouSequenciaDetalheComplexo(ItemOrcamentoComplexoDetalhe itemOrcamentoDetalheAjustar, int novaSequencia, int antigaSequencia) {
        // Não é uma ação relevante na tela de confirmação
    }

	/**
	 * O nome do ambiente complexo foi alterado
	 * @param itemOrcamentoAtualizado Item que o usuário editou
	 */
	@Override
	public void mudouNomeAmbiente(ItemOrcamentoComplexoDetalhe itemOrcamentoAtualizado) {

	}

	/**
	 * Recebe uma resposta de sucesso gerada após uma execução de serviço da API
	 *
	 * @param servico Identificador do serviço que acabou de ser executado
	 * @param saida   Objeto de saída gerado pelo comunicador de API JSON
	 */
	@Override
	public void resultadoExecucaoSucesso(String servico, BaseSaida saida) {

		// Finaliza o indicador de processamento
		AvisoProcessamento.finalizaProcessamento(this);

		// Calculo de orçamento processado
		if (servico.equals("orcamento/calculoApp")) {
			OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida) saida;

			// Zera o registro do indicador zebrado
			this.contadorZebrado = -1;

			// Atualiza o objeto orçamento atual com o resultado
			ResultadoCalculo resultadoCalculo = this.mOrcamento.atualizaResultadoCalculo(orcamentoConsultaSaida.getOrcamento());

			// Chama novamente os criadores de itens no objeto orçamento
			this.mOrcamento.rechamaNotificacoes(this, resultadoCalculo);
			this.getSupportFragmentManager().executePendingTransactions();
			this.restauraPagamento();

			// Serviço refazer orçamento processado
		} else if (servico.equals("orcamento/refazer")) {
			AvisoProcessamento.mensagemSucessoGenerico(this,
					"Novo orçamento gerado",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							prossegueInicio();
						}
					});

			// Serviço de processamento de orçamento novo processado
		} else if (servico.equals("incluirOrcamento") || servico.equals("editarOrcamentoApp")) {
			// The shared budget is cleared before branching on opcaoConfirmacao. The id needed
			// afterwards therefore comes from the response, never from mOrcamento.
			Orcamento.limpaOrcamento();

			OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida) saida;
			// Aprovar only reaches this handler through prosseguePagamentoRefazer; a new budget is
			// approved through prossegueCadastroCliente instead. That is why only the redo case
			// needs handling here.
			if (this.opcaoConfirmacao == OpcaoConfirmacao.Aprovar) {
				if (this.id_orcamento_inicial != null) {
					// Links the original budget (id_orcamento_1) to the one just saved
					// (id_orcamento_2).
					this.prossegueRefazerOrcamento(this.id_orcamento_inicial, orcamentoConsultaSaida.getOrcamento().getId());
				}
			}
			else if (this.opcaoConfirmacao == OpcaoConfirmacao.EnviarEmail) {
				// E-mail for a new, redone or edited budget is sent only here, once the save has
				// returned an id.
				this.prossegueEnvioEmail(orcamentoConsultaSaida.getOrcamento().getId());
			}
			else if (this.opcaoConfirmacao == OpcaoConfirmacao.Salvar) {
				AvisoProcessamento.mensagemSucessoGenerico(this,
						String.format("Orçamento #%06d gravado", orcamentoConsultaSaida.getOrcamento().getId()),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								prossegueInicio();
							}
						});
			}

			// Serviço de envio de e-mail processado
		} else if (servico.equals("email/orcamento")) {
			EmailOrcamentoSaida emailOrcamentoSaida = (EmailOrcamentoSaida)saida;

			AvisoProcessamento.mensagemSucessoGenerico(this,
					"E-mail enviado para " +
							emailOrcamentoSaida.getCliente().getEmail(),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							prossegueInicio();
						}
					});

			// Resultado de orçamento para iniciar um refazer processado
		} else if (servico.equals("buscarOrcamentoPorId")) {
			OrcamentoConsultaSaida orcamentoConsultaSaida = (OrcamentoConsultaSaida) saida;
			OrcamentoGerado orcamentoGerado = orcamentoConsultaSaida.getOrcamento();

			// Guarda o valor bruto de origem (ou o valor, se não houver) e o valor já pago
			this.valor_orcamento_inicial = orcamentoGerado.getValor_bruto() == null ?
			                        orcamentoGerado.getValor() : Float.parseFloat(orcamentoGerado.getValor_bruto());
			this.valor_pago_inicial = orcamentoGerado.getValor();

			// Shows the original budget's client at once. The buscarClienteCadastroCompletoPorId
			// response started next overwrites it.
			this.binding.setCliente(orcamentoConsultaSaida.getCliente());

			// Segue para receber o cliente
			this.processaOrcamento();

			// Resultado de cliente processado
		} else if (servico.equals("buscarClienteCadastroCompletoPorId")) {
			ClienteCadastroCompletoSaida clienteCadastroCompletoSaida = (ClienteCadastroCompletoSaida) saida;

			this.binding.setCliente(clienteCadastroCompletoSaida.getCliente());

			// Inclusão de pagamento em dinheiro processado
		} else if (servico.equals("pagamento/dinheiro")) {
			AvisoProcessamento.mensagemSucessoGenerico(this,
					"Pagamento registrado",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							prossegueInicio();
						}
					});
		}
	}

	/**
	 * Refaz um orçamento a partir do id de origem
	 * @param id_orcamento_inicial Id de orçamento inicial, que está sendo refeito
	 * @param id_orcamento_novo Id de orçamento resultante do novo orçamento
	 */
	private void prossegueRefazerOrcamento(int id_orcamento_inicial, int id_orcamento_novo) {
		TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "orcamento/refazer");
		HashMap<String, String>
				entrada = new HashMap<>();
		entrada.put("id_orcamento_1", String.valueOf(id_orcamento_inicial));
		entrada.put("id_orcamento_2", String.valueOf(id_orcamento_novo));
		entrada.put("id_sessao", com.calmelin.aplicativoandroid.Aplicativo.getSessao().getId());

		AvisoProcessamento.iniciaProcessamento(this);
		taskChamadaMap.execute(entrada);
	}

	/**
	 * Envia por e-mail para o cliente uma cópia do orçamento
	 * @param id_orcamento Id do orçamento para ter o conteúdo enviado
	 */
	private void prossegueEnvioEmail(int id_orcamento) {
		TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "email/orcamento");
		HashMap<String, String>
				entrada = new HashMap<>();
		entrada.put("id_franquia", String.valueOf(Aplicativo.getFranqueado().getId_franquia()));
		entrada.put("id_sessao", com.calmelin.aplicativoandroid.Aplicativo.getSessao().getId());
		entrada.put("id_orcamento", String.valueOf(id_orcamento));

		AvisoProcessamento.iniciaProcessamento(this);
		taskChamadaMap.execute(entrada);
	}

	/**
	 * Busca os dados completos do cliente e chama o serviço de cálculo do orçamento atual
	 */
	void processaOrcamento() {
		// Dispara chamada ao serviço
		TaskChamadaMap taskChamadaMap = new TaskChamadaMap(this, "buscarClienteCadastroCompletoPorId");
		HashMap<String, String> entrada = new HashMap<>();
		entrada.put("id", String.valueOf(this.id_cliente));
		entrada.put("id_sessao", com.calmelin.aplicativoandroid.Aplicativo.getSessao().getId());

		AvisoProcessamento.iniciaProcessamento(this);
		taskChamadaMap.execute(entrada);

		// Obtém o objeto com todos os dados do orçamento atual
		this.mOrcamento = Orcamento.getOrcamento();

		// Corrige dados mínimos do orçamento
		Franqueado mFranqueado = Aplicativo.getFranqueado();
		int id_franquia = mFranqueado.getId_franquia();
		JSONObject conteudoCalculo = this.mOrcamento.gerarConteudoApiInsercao(id_franquia);

		// Chama o serviço para processamento desejado
		TaskChamadaJson<JSONObject>taskEntrada = new TaskChamadaJson<>(this, "orcamento/calculoApp");
		AvisoProcessamento.iniciaProcessamento(this);
		taskEntrada.execute(conteudoCalculo);
	}

	void prosseguePagamentoRefazer(TipoPagamento tipoPagamento, int numero_parcelas,
	                               float diferenca, boolean pagamentoDinheiro) {

		AlertDialog.Builder alerta = new AlertDialog.Builder(this);
		String mensagem = null;

		// Formata o numero de casas corretamente
		DecimalFormat df = new DecimalFormat("##.##");
		df.setRoundingMode(RoundingMode.DOWN);
		diferenca = Float.parseFloat(df.format(diferenca).replace(",", "."));

		// Monta a mensagem quando não há diferença a pagar
		if (diferenca == 0)
			mensagem = "O novo orçamento tem o mesmo valor que o anterior. Nenhuma ação de " +
			           "pagamento é necessária.";
		else if (diferenca < 0)
			mensagem = String.format("O novo orçamento tem valor menor que o anterior. A " +
			                         "diferença (%s) deverá ser estornada pelo sistema " +
			                         "administrativo",
					Valor.floatParaMoedaString(diferenca));

		// Se esta diferença não for positiva, avisa que nada deverá ser pago
		if (diferenca <= 0) {

			// Valor menor ou igual, vai direto pra resposta
			alerta.setPositiveButton(this.getResources().getString(R.string.opcao_fechar),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							opcaoConfirmacao = OpcaoConfirmacao.Aprovar;
							persisteOrcamento();
						}
					});
		}

		// Se houver mensagem, avisa antes do próximo passo
		if (mensagem != null) {
			alerta.setMessage(mensagem);
			alerta.create().show();
		} else {
			// Zera o id do orçamento atual
			Orcamento.getOrcamento().setId(0);

			// Segue a rotina de pagamento
			Intent intent;

			if (pagamentoDinheiro) {
				intent = new Intent(this, OrcamentoCadastroCompletoActivity.class);

				// The amount passed on is the truncated difference still owed, not the full total
				// of the new budget.
				intent.putExtra("valorPagamento",    diferenca);
				intent.putExtra("diasServico",       this.itemOrcamentoConclusao.getDias());
				intent.putExtra("tipoMeioPagamento", TipoMeioPagamento.Dinheiro.name());
				intent.putExtra("tipoPagamento",     tipoPagamento.name());
				intent.putExtra("parcelas",          numero_parcelas);
				intent.putExtra("id_cliente",        this.id_cliente);
				if (this.id_orcamento_inicial != null)
					intent.putExtra("id_orcamento_inicial", this.id_orcamento_inicial);
				if (this.id_orcamento_editar != null)
					intent.putExtra("id_orcamento_editar", this.id_orcamento_editar);

				this.startActivity(intent);
			}
			else {
				intent = new Intent(this, OrcamentoPagamentoCartaoActivity.class);

				// Pega os dados preenchidos e inclui na tela
				intent.putExtra("valorPagamento",    diferenca);
				intent.putExtra("diasServico",       this.itemOrcamentoConclusao.getDias());
				intent.putExtra("tipoMeioPagamento", TipoMeioPagamento.CartaoCredito.name());
				intent.putExtra("tipoPagamento",     tipoPagamento.name());
				intent.putExtra("parcelas",          numero_parcelas);
				intent.putExtra("id_cliente",        this.id_cliente);
				if (this.id_orcamento_inicial != null)
					intent.putExtra("id_orcamento_inicial", this.id_orcamento_inicial);
				if (this.id_orcamento_editar != null)
					intent.putExtra("id_orcamento_editar", this.id_orcamento_editar);

				this.startActivity(intent);
			}
		}
	}

	@Override
    protected void onStart() {
		super.onStart();
		this.restauraPagamento();
	}

	void restauraPagamento() {
		// Runs only when the stored budget has a payment form, which is the case for a budget
		// loaded for viewing.
		if (this.mOrcamento != null && this.mOrcamento.getForma_de_pagamento() != null) {
			// Obtém e seleciona o correto pagamento para o orçamento armazenado
			TipoPagamento tipoPagamento = TipoPagamento.valueOf(this.mOrcamento.getForma_de_pagamento());
			String meio_de_pagamento = this.mOrcamento.getMeio_de_pagamento();

			// Converte o nome do meio de pagamento recebido para o nome do enum
			if (this.mOrcamento.getMeio_de_pagamento().equals("CartaoDeCredito"))
				meio_de_pagamento = "CartaoCredito";
			TipoMeioPagamento tipoMeioPagamento = TipoMeioPagamento.valueOf(meio_de_pagamento);

			// Throws NumberFormatException if the stored installment count is not numeric.
			int numero_parcelas = Integer.parseInt(this.mOrcamento.getNumero_parcelas());

			// Nothing is restored before the conclusion cell exists; the price answer runs this
			// again once it has made the cell.
			if (this.fragmentConclusao != null) {
				Spinner sp_meios_pagamento = this.fragmentConclusao.spinner_meios_pagamento;
				Spinner sp_formas_pagamento = this.fragmentConclusao.sp_formas_pagamento;

				// These positions mirror the id mapping in persisteOrcamento. For Parcelado, the
				// installment count is used directly as the spinner position.
				sp_meios_pagamento.setSelection(tipoMeioPagamento == TipoMeioPagamento.CartaoCredito ? 0 : (tipoMeioPagamento == TipoMeioPagamento.Dinheiro ? 1 : 2));
				sp_formas_pagamento.setSelection(tipoPagamento == TipoPagamento.AVista ? 0 : (tipoPagamento == TipoPagamento.ComEntrada ? 1 : numero_parcelas));
			}
		}
	}

	void prossegueInicio() {
		Intent intent = new Intent(this, OrcamentoEscolhaActivity.class);
		// CLEAR_TOP finishes every activity above an existing OrcamentoEscolhaActivity in the
		// task, including this one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
	}

	/**
	 * Recebe uma resposta de erro de serviço. Os códigos e um texto de entendimento para pessoas
	 * são enviados aqui
	 *
	 * @param servico Identificador do serviço que acabou de ser executado
	 * @param erro    Objeto gerado pelo comunicador que carrega os dados de erro da resposta
	 */
	@Override
	public void resultadoExecucaoErro(final String servico, SaidaErro erro) {

		// Finaliza o indicador de processamento
		AvisoProcessamento.finalizaProcessamento(this);

		// Only a failed e-mail returns to the start and only a failed calculation closes this
		// screen. Other failures just dismiss the message.
		AvisoProcessamento.mensagemErroGenerico(this, erro, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Envio de e-mail com erro
				if (servico.equals("email/orcamento"))
					prossegueInicio();

					// Calculo de orçamento com erro
				else if (servico.equals("orcamento/calculoApp"))
					finish();
			}
		});
	}

	/**
	 * Recebe a confirmação que o usuário deseja continuar com o processamento do seu orçamento
	 * e inclui no sistema
	 */
	void persisteOrcamento() {
		// Corrige dados mínimos do orçamento
		Franqueado mFranqueado = Aplicativo.getFranqueado();
		JSONObject conteudoEntrada = this.mOrcamento.gerarConteudoApiInsercao(mFranqueado.getId_franquia());

		String apiChama = "incluirOrcamento";
		try {
			Spinner sp_formas_pagamento = (Spinner) this.fragmentConclusao.getView().findViewById(R.id.sp_formas_pagamento);
			Spinner sp_meios_pagamento = (Spinner) this.fragmentConclusao.getView().findViewById(R.id.sp_meios_pagamento);

			TipoPagamento tipoPagamento = null;
			TipoMeioPagamento tipoMeioPagamento = null;

			// Forma ids 0 and 1 map to AVista and ComEntrada, while 2 and 3 both map to Parcelado.
			// For Parcelado, the selected id doubles as the installment count. Any other id leaves
			// tipoPagamento null, and the name() call below then throws.
			if (sp_formas_pagamento.getSelectedItemId() == 0)
				tipoPagamento = TipoPagamento.AVista;
			else if (sp_formas_pagamento.getSelectedItemId() == 1)
				tipoPagamento = TipoPagamento.ComEntrada;
			else if (sp_formas_pagamento.getSelectedItemId() == 2)
				tipoPagamento = TipoPagamento.Parcelado;
			else if (sp_formas_pagamento.getSelectedItemId() == 3)
				tipoPagamento = TipoPagamento.Parcelado;

			// Meio ids are 0 CartaoCredito, 1 Dinheiro and 2 CartaoCreditoMaquina. This is the
			// same order onStart uses when restoring the selection.
			if (sp_meios_pagamento.getSelectedItemId() == 0)
				tipoMeioPagamento = TipoMeioPagamento.CartaoCredito;
			else if (sp_meios_pagamento.getSelectedItemId() == 1)
				tipoMeioPagamento = TipoMeioPagamento.Dinheiro;
			else if (sp_meios_pagamento.getSelectedItemId() == 2)
				tipoMeioPagamento = TipoMeioPagamento.CartaoCreditoMaquina;

			int numero_parcelas = 1;
			if (tipoPagamento == TipoPagamento.Parcelado)
				numero_parcelas = (int) sp_formas_pagamento.getSelectedItemId();

			conteudoEntrada.put("forma_de_pagamento", tipoPagamento.name());
			conteudoEntrada.put("meio_de_pagamento", tipoMeioPagamento.name());
			conteudoEntrada.put("numero_parcelas", numero_parcelas);

			// Calcula o valor das parcelas corretamente de acordo com a forma
			if (numero_parcelas == 1 && tipoPagamento == TipoPagamento.ComEntrada)
				conteudoEntrada.put("valor_parcelas", String.valueOf(this.mOrcamento.getResultadoCalculo().valorTotal * 0.15F));
			else if (numero_parcelas == 1 && tipoPagamento == TipoPagamento.AVista)
				conteudoEntrada.put("valor_parcelas", this.mOrcamento.getResultadoCalculo().valorTotal * 0.95F);
			else
				conteudoEntrada.put("valor_parcelas",
						String.valueOf(numero_parcelas > 1 ? Float.valueOf(this.mOrcamento.getResultadoCalculo().valorTotal / numero_parcelas) : null));

			conteudoEntrada.put("status_pagamento", "0");
			conteudoEntrada.put("valor_bruto", this.mOrcamento.getResultadoCalculo().valorTotal);

			// The residual is 85% of the total, so 1000 gives 850.0. This is the complement of the
			// 15% entry used for ComEntrada.
			conteudoEntrada.put("valor_residual", this.mOrcamento.getResultadoCalculo().valorTotal * 0.85F);

			// Editing reuses the same payload but switches the endpoint and adds the id being
			// edited. Both endpoints are handled together in resultadoExecucaoSucesso.
			if (this.id_orcamento_editar != null) {
				apiChama = "editarOrcamentoApp";
				conteudoEntrada.put("id_orcamento", this.id_orcamento_editar);
			}
		}
		catch (JSONException excecao) {
			Registro.registraExcecao(TAG, "Falha gerando conteúdo JSON persistencia", excecao);
		}

		// Chama o serviço para processamento desejado
		if (conteudoEntrada == null)
			AvisoProcessamento.mensagemErroGenerico(
					this,
					"Falha gerando o orçamento. Entre em contato com o suporte.");
		else {
			TaskChamadaJson<JSONObject> taskEntrada = new TaskChamadaJson<>(this, apiChama);
			AvisoProcessamento.iniciaProcessamento(this);
			taskEntrada.execute(conteudoEntrada);
		}
	}

	/**
	 * Recebe uma ação sobre o botão de confirmar o orçamento. Antes de processar, verifica se
	 * os termos de uso foram aceitos
	 * @param view Componente originador do evento de clique
	 */
	public void onConfirmar(View view) {
		CheckBox concorda_termos_uso = (CheckBox)this.
						findViewById(R.id.concorda_termos_uso);

		// Valida se foi dado o aceite dos termos de uso do aplicativo
		if (!concorda_termos_uso.isChecked()) {
			AvisoProcessamento.mensagemErroGenerico(this,
					"É necessário aceitar os termos antes de continuar!");
			return;
		}

		// Obteve a instância do fragmento de resultado final contendo os dados de pagamento
		// corretamente preenchidos
		TipoPagamento tipoPagamento = TipoPagamento.Nenhum;
		boolean pagamentoDinheiroMaquina = false;
		int parcelas = 1;

		Spinner spinner_meios_pagamento = (Spinner) this.fragmentConclusao.getView().findViewById(R.id.sp_meios_pagamento);
		Spinner sp_formas_pagamento = (Spinner) this.fragmentConclusao.getView().findViewById(R.id.sp_formas_pagamento);

		// Identifica se foi selecionado o pagamento em cartão ou em dinheiro
		if (spinner_meios_pagamento.getSelectedItemId() != 0)
			pagamentoDinheiroMaquina = true;

		// Identifica por qual processo de pagamento o tipoPagamento está passando
		// Regra válida para orçamento de origem
		if (this.id_orcamento_inicial != null) {
			if (sp_formas_pagamento.getSelectedItemId() == 0)
				tipoPagamento = TipoPagamento.AVista;
			else
				tipoPagamento = TipoPagamento.Parcelado;

		// Regra para orçamento novo
		} else {
			if (sp_formas_pagamento.getSelectedItemId() == 0)
				tipoPagamento = TipoPagamento.AVista;
			else if (sp_formas_pagamento.getSelectedItemId() == 1)
				tipoPagamento = TipoPagamento.ComEntrada;
			else
				tipoPagamento = TipoPagamento.Parcelado;
		}

		// Recebe a quantidade de parcelas do item selecionado, se for parcelado
		if (tipoPagamento == TipoPagamento.Parcelado)
			parcelas = (int) sp_formas_pagamento.getSelectedItemId();

		// Pode agora permitir a opção de escolha para salvar, ou somente enviar por e-mail
		boolean exibeOpcaoSalvar = this.mOrcamento.getId() == 0 || this.id_orcamento_editar != null;

		AlertDialog.Builder alerta = new AlertDialog.Builder(this);

		alerta.setTitle("O que deseja fazer ?");

		// Define uma resposta final para quando o usuário confirmar o salvamento deste orçamento
		final boolean refazerPagamentoDinheiroFinal = pagamentoDinheiroMaquina;
		final TipoPagamento refazerTipoPagamentoFinal = tipoPagamento;
		final int parcelasFinal = parcelas;

		alerta.setPositiveButton("Aprovar Orçamento", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

				opcaoConfirmacao = OpcaoConfirmacao.Aprovar;

				if (OrcamentoConfirmacaoActivity.this.id_orcamento_inicial == null) {
					// Stores the chosen installment count on the conclusion item.
					// prossegueCadastroCliente passes the item's value, not the count it computes
					// itself.
					OrcamentoConfirmacaoActivity.this.itemOrcamentoConclusao.setParcelas(parcelasFinal);

					OrcamentoConfirmacaoActivity.this.prossegueCadastroCliente();
				} else {
					// The amount owed is the new total minus what was already paid on the
					// original: 1500 - 1200 = 300 to pay, while 1000 - 1200 = -200 to refund.
					// valor_pago_inicial is unboxed here, so it must already be filled by the
					// buscarOrcamentoPorId response.
					OrcamentoConfirmacaoActivity.this.prosseguePagamentoRefazer(refazerTipoPagamentoFinal, parcelasFinal,
							OrcamentoConfirmacaoActivity.this.mOrcamento.getResultadoCalculo().valorTotal -
							OrcamentoConfirmacaoActivity.this.valor_pago_inicial,
							refazerPagamentoDinheiroFinal);
				}
			}
		});

		// Prepara o clique para a possibilidade de envio de e-mail do orçamento já gravado
		DialogInterface.OnClickListener emailClickListener
				= new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				opcaoConfirmacao = OpcaoConfirmacao.EnviarEmail;

				// Só envia o e-mail direto se o orçamento já existir e não estiver sendo refeito ou editado
				if (OrcamentoConfirmacaoActivity.this.mOrcamento.getId() != 0 &&
				    OrcamentoConfirmacaoActivity.this.id_orcamento_inicial == null &&
                    OrcamentoConfirmacaoActivity.this.id_orcamento_editar == null)
					OrcamentoConfirmacaoActivity.this.prossegueEnvioEmail(
							OrcamentoConfirmacaoActivity.this.mOrcamento.getId());

				// Precisa salvar o orçamento antes, para ter id atualizado
				else
					OrcamentoConfirmacaoActivity.this.persisteOrcamento();
			}
		};

		// With saving offered, e-mail moves to the neutral slot. Otherwise it takes the negative
		// slot and "Voltar" only closes the dialog.
		if (exibeOpcaoSalvar) {
			alerta.setNegativeButton("Salvar Orçamento", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					opcaoConfirmacao = OpcaoConfirmacao.Salvar;

					OrcamentoConfirmacaoActivity.this.persisteOrcamento();
				}
			});

			alerta.setNeutralButton("Enviar por email", emailClickListener);
		}
		else {
			alerta.setNegativeButton("Enviar por email", emailClickListener);

			alerta.setNeutralButton("Voltar", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
				}
			});
		}

		alerta.create().show();
	}

	// Identifica a última ação executada pelo usuário
	enum OpcaoConfirmacao {
		Aprovar,
		Salvar,
		EnviarEmail,
		Nenhuma
    }

	/**
	 * Prossegue para a tela de cadastro completo do cliente e só depois segue para o pagamento
	 */
	void prossegueCadastroCliente() {
		// Looked up through the activity because the fragment's views are part of the activity's
		// hierarchy. This needs the conclusion cell to be attached already.
		Spinner sp_meios_pagamento = (Spinner) this.findViewById(R.id.sp_meios_pagamento);
		Spinner sp_formas_pagamento = (Spinner) this.findViewById(R.id.sp_formas_pagamento);

		TipoPagamento tipoPagamento = null;
		TipoMeioPagamento tipoMeioPagamento = null;

		int numero_parcelas;

		if (sp_formas_pagamento.getSelectedItemId() == 0)
			tipoPagamento = TipoPagamento.AVista;
		else if (sp_formas_pagamento.getSelectedItemId() == 1)
			tipoPagamento = TipoPagamento.ComEntrada;
		else if (sp_formas_pagamento.getSelectedItemId() == 2)
			tipoPagamento = TipoPagamento.Parcelado;
		else if (sp_formas_pagamento.getSelectedItemId() == 3)
			tipoPagamento = TipoPagamento.Parcelado;

		if (sp_meios_pagamento.getSelectedItemId() == 0)
			tipoMeioPagamento = TipoMeioPagamento.CartaoCredito;
		else if (sp_meios_pagamento.getSelectedItemId() == 1)
			tipoMeioPagamento = TipoMeioPagamento.Dinheiro;
		else if (sp_meios_pagamento.getSelectedItemId() == 2)
			tipoMeioPagamento = TipoMeioPagamento.CartaoCreditoMaquina;

		numero_parcelas = tipoPagamento == TipoPagamento.Parcelado ?
				(int) sp_formas_pagamento.getSelectedItemId() : 1;

		Intent intent = new Intent(this, OrcamentoCadastroCompletoActivity.class);

		intent.putExtra("id_cliente", this.id_cliente);
		intent.putExtra("valorPagamento", this.itemOrcamentoConclusao.getValorCalculado());
		intent.putExtra("diasServico", this.itemOrcamentoConclusao.getDias());
		// name() throws a NullPointerException if either spinner id fell outside the mapped range.
		intent.putExtra("tipoPagamento", tipoPagamento.name());
		intent.putExtra("tipoMeioPagamento", tipoMeioPagamento.name());
		intent.putExtra("parcelas", this.itemOrcamentoConclusao.getParcelas());

		if (this.id_orcamento_inicial != null)
			intent.putExtra("id_orcamento_inicial", this.id_orcamento_inicial);
        if (this.id_orcamento_editar != null)
            intent.putExtra("id_orcamento_editar", this.id_orcamento_editar);

		this.startActivity(intent);
	}
}
