package com.calmelin.aplicativoandroid.servicos;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.calmelin.aplicativoandroid.servicos.base.JsonRestService;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.BaseSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.BuscaAgendaOrcamentoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.BuscaHistoricoPeriodoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.CartaoPagamentoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteBuscarSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteCadastroCompletoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClienteIncluirSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ClientesBuscarSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaAvaliacaoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaCartoesSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaManuaisTreinamentosSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaRecebimentoDetalheSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ConsultaRecebimentosSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.DatasDisponiveisSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.EmailOrcamentoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.HistoricoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.LoginEntrada;
import com.calmelin.aplicativoandroid.servicos.entidades.LoginSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaCalculoPedidoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaDetalhePedidoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaEfetivaPedidoSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.LojaListaPedidosSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.PedidoConsultaSaida;
import com.calmelin.aplicativoandroid.servicos.entidades.ProdutosResposta;
import com.calmelin.aplicativoandroid.util.MultipartUtility;
import com.calmelin.aplicativoandroid.util.Registro;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Serviços da API do Pintura a Jato.
 */
public class CalmeLinApi extends JsonRestService {

    static final String TAG = "CalmeLinApi";

    /**
     * Service names are appended directly to this base, so it must keep its trailing slash;
     * "login" resolves to this base followed by "login".
     */
    static final String urlHost = System.getProperty("api.host", "https://www.servico-exemplo.example");

    static final String urlBase = urlHost + "/api/";

    static final String urlBaseImagensProduto = urlHost + "/uploads/produto/";

    static final String urlBaseManuais = urlHost + "/uploads/manual/";

    public CalmeLinApi() {
        super(urlBase);
    }

    /**
     * Retorna o caminho completo da imagem do produto
     * @param arquivoImagemProduto nome do arquivo da imagem
     * @return String
     */
    public static String obtemUrlImagemProduto(String arquivoImagemProduto){
        // Plain concatenation with no encoding, so the file name must already be URL-safe. A null
        // name yields a URL ending in "null".
        return urlBaseImagensProduto + arquivoImagemProduto;
    }

    public static String obtemUrlManual(String arquivoManual) {
        return urlBaseManuais + arquivoManual;
    }

    /**
     * Executa uma chamada ao servico
     * @param servico servico a ser chamado
     * @param entrada valores a serem enviados
     * @return Estrutura de resultados
     */
    public BaseSaida executa(String servico, Map<String, String> entrada) {

        Gson gson = new Gson();

        BaseSaida retorno = executaInterno(servico, entrada);

        return retorno;

    }

    /**
     * Executa uma chamada ao servico
     * @param servico servico a ser chamado
     * @param entrada valores a serem enviados
     * @return Estrutura de resultados
     */
    public BaseSaida executa(String servico, JSONObject entrada) {

        BaseSaida retorno = executaInterno(servico, entrada);

        return retorno;

    }

    /**
     * Executa a chamada usando uma estrutura de entrada para determinar o servico
     * @param entrada Estrutura de entrada
     * @return Estrutura de saida
     */
    public BaseSaida executa(BaseEntrada entrada) {

        Gson gson = new Gson();

        // The entry object is serialized by its Gson field names. The service path comes from
        // getServico(), not from the JSON.
        JsonElement json = gson.toJsonTree(entrada);

        BaseSaida retorno = executaInterno(entrada.getServico(), json);

        return retorno;

    }


    /**
     * Executa validacao de login
     */
    public LoginSaida login(LoginEntrada entrada){
        Gson gson = new Gson();

        JsonElement json = gson.toJsonTree(entrada);

        // The cast holds only if executaInterno returns a LoginSaida for this call. Any other
        // BaseSaida subtype throws ClassCastException here.
        BaseSaida retorno = executaInterno("login", json);

        return (LoginSaida) retorno;
    }

    /**
     * Maps a service name to the class its response should be read into. Matching is exact and
     * case-sensitive, and the first match wins. A name with no match is handed to the parent
     * class, and a null name throws NullPointerException. Several names share one class, so the
     * class alone does not tell which call produced a result. New services go before the final
     * super call.
     */
    @Override
    public Class tipoInstancia(String servico) {

        return servico.contentEquals("validarUsuario") || servico.contentEquals("login") ? LoginSaida.class : //validacao de login
            servico.contentEquals("buscarOrcamentoPorId") ? OrcamentoConsultaSaida.class : //Busca orcamento por id
                servico.contentEquals("incluirCliente") ? ClienteIncluirSaida.class : //Inclui cliente
                 servico.contentEquals("buscarClientePorEmail") ? ClienteBuscarSaida.class : //Busca por email
                  servico.contentEquals("buscarClientePorCpf") || servico.equals("buscarClientePorCnpj") ? ClienteBuscarSaida.class : // Busca por CPF ou CNPJ
                   servico.contentEquals("buscarClienteCadastroCompletoPorId") ?  ClienteCadastroCompletoSaida.class : //Busca cadastro completo de cliente por Id
                    servico.contentEquals("editarClienteCadastroCompletoPorId") ?  ClienteCadastroCompletoSaida.class : // Edita cadastro completo de cliente por Id
                     servico.contentEquals("buscarOrcamentosCompletosPorFranquia") ?  HistoricoSaida.class : //Busca a lista de orcamentos completos por Franquia
                      servico.contentEquals("buscarAgendaPorOrcamento") ? BuscaAgendaOrcamentoSaida.class : //Busca uma agenda para um orcamento
                       servico.contentEquals("buscarAgendaPorFranquia") ? BuscaAgendaOrcamentoSaida.class : //Busca uma agenda para uma franquia
                        servico.contentEquals("buscarHistoricoPorPeriodo") ? BuscaHistoricoPeriodoSaida.class : //Busca historico por periodo
                         servico.contentEquals("BuscaAgendaOrcamentoSaida") ? BuscaAgendaOrcamentoSaida.class : //Busca agenda de orcamento
                          servico.contentEquals("buscarPedido") ? PedidoConsultaSaida.class : //Busca um pedido
                           servico.contentEquals("buscarCartoesPorFranquia") ? ConsultaCartoesSaida.class : //Busca Cartoes de uma franquia
                            servico.contentEquals("buscarProdutos") ? ProdutosResposta.class : //Busca produtos
                             servico.contentEquals("consultarDatasDisponiveis") ? DatasDisponiveisSaida.class : //Obtem datas disponiveis
                              servico.contentEquals("financeiro/recebido") ? ConsultaRecebimentosSaida.class : //Obtem dados financeiros recebidos
                               servico.contentEquals("financeiro/receber") ? ConsultaRecebimentosSaida.class : //Obtem dados financeiros a receber
                                servico.contentEquals("financeiro/cancelado") ? ConsultaRecebimentosSaida.class : //Obtem dados financeiros cancelados
                                  servico.contentEquals("avaliacao/nacional") ? ConsultaAvaliacaoSaida.class : //Obtem dados avaliacao nacional
                                   servico.contentEquals("avaliacao/regional") ? ConsultaAvaliacaoSaida.class : //Obtem dados avaliacao regional
                                    servico.contentEquals("avaliacao/franquia") ? ConsultaAvaliacaoSaida.class : //Obtem dados avaliacao franquia
                                     servico.contentEquals("financeiro/recebido/detalhe") ? ConsultaRecebimentoDetalheSaida.class : //Obtem detalhes financeiros recebidos
                                      servico.contentEquals("financeiro/receber/detalhe") ? ConsultaRecebimentoDetalheSaida.class : //Obtem detalhes financeiros a receber
                                       servico.contentEquals("financeiro/cancelado/detalhe") ? ConsultaRecebimentoDetalheSaida.class : //Obtem detalhes financeiros cancelados
                                        servico.contentEquals("getNet/pagamento") ? CartaoPagamentoSaida.class : //Pagamento com cartao
                                         servico.contentEquals("incluirOrcamento") || servico.equals("editarOrcamentoApp") ? OrcamentoConsultaSaida.class : //Inclui ou edita Orcamento
                                          servico.contentEquals("buscarManuaisETreinamentos") ? ConsultaManuaisTreinamentosSaida.class : //Busca lista de manuais e treinamentos
                                           servico.contentEquals("buscarPedidoPorId") ? CartaoPagamentoSaida.class : //Busca o pedido por id
                                            servico.contentEquals("email/orcamento") ? EmailOrcamentoSaida.class : //Envia email do orcamento
                                             servico.contentEquals("orcamento/calculoApp") ? OrcamentoConsultaSaida.class : // calculo app orcamento
                                              servico.contentEquals("buscarClientesPorFranquia") ? ClientesBuscarSaida.class : //Busca clientes por franquia
                                               servico.contentEquals("loja/calcular") ? LojaCalculoPedidoSaida.class : //Calcula um pedido na loja
                                                servico.contentEquals("loja/efetivar") ? LojaEfetivaPedidoSaida.class : //Efetiva um pedido na loja
                                                 servico.contentEquals("loja/buscarPorFranquia") ? LojaListaPedidosSaida.class : //Busca lista de pedidos da franquia sem detalhar
                                                  servico.contentEquals("loja/buscarDetalhe") ? LojaDetalhePedidoSaida.class : //Busca detalhe do Pedido
                                                   super.tipoInstancia(servico) ;

    }

    /**
     * Sends the form fields, then the files, as one multipart POST to urlBase + servico. HashMap
     * iteration order is unspecified, so the parts within each group may go in any order. Every
     * failure is caught and only logged, including null maps or a path shorter than five
     * characters. The caller gets no result or exception back, and the response lines go only to
     * the log.
     */
    public void upload(String servico, HashMap<String, String> myFormDataArray, HashMap<String, String> myFileArray) {
        try {
            MultipartUtility multipart = new MultipartUtility(urlBase + servico, "utf-8");

            for (String key : myFormDataArray.keySet()) {
                String content = myFormDataArray.get(key);
                multipart.addFormField(key, content);

            }

            // os caminhos chegam com um prefixo de 5 caracteres (ex.: "file:")
            for (String key : myFileArray.keySet()) {
                String content = myFileArray.get(key);
                // A path like "file:/sdcard/a.jpg" becomes "/sdcard/a.jpg". The prefix is cut by
                // length, not checked.
                multipart.addFilePart(key, new File(content.substring(5)));

            }

            List<String> response = multipart.finish();

            Registro.registraInformacao(TAG, "Resposta upload:");

            for (String line : response) {
                Registro.registraInformacao(TAG, "Linha resposta:" + line);
            }
        } catch (Exception ex) {
            Registro.registraExcecao(TAG, "Falha no serviço: " + servico, ex);
        }
    }

}
