package com.calmelin.aplicativoandroid.pagamento;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.agenda.AgendaCalendarioActivity;
import com.calmelin.aplicativoandroid.activities.historico.HistoricoListaOrcamentosActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoCadastroCompletoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoChecklistActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoFinalizarActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPagamentoCartaoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPagamentoSelecaoActivity;
import com.calmelin.aplicativoandroid.activities.orcamento.OrcamentoPrincipalActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.util.Valor;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import backend.ServidorBackend;

@RunWith(RobolectricTestRunner.class)
public class PagamentoTest {

    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    // ---- helpers ----

    private static InicioActivity entra() {
        return Tela.entra("paula@jardins.example", "segredo6");
    }

    private static <T extends Activity> T abre(Class<T> classe, Intent intent) {
        return Robolectric.buildActivity(classe, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(),
                classe)).setup().get();
    }

    /** The stand-in's state (the tests only read it, or add what a person would have made before). */
    private static JsonObject estado() {
        try {
            java.lang.reflect.Field campo = ServidorBackend.class.getDeclaredField("estado");
            campo.setAccessible(true);
            return (JsonObject) campo.get(Tela.servidor);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject registro(String colecao, int id) {
        for (JsonElement e : estado().getAsJsonArray(colecao)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray doOrcamento(String colecao, int id) {
        JsonArray achados = new JsonArray();
        for (JsonElement e : estado().getAsJsonArray(colecao)) {
            if (e.getAsJsonObject().get("id_orcamento").getAsInt() == id) {
                achados.add(e);
            }
        }
        return achados;
    }

    /** Waits for a dialog's message, checks it and taps its button. */
    private static void confirma(String mensagem, int botao) {
        assertEquals(mensagem, Tela.mensagem());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fecha(String mensagem) {
        confirma(mensagem, DialogInterface.BUTTON_POSITIVE);
    }

    private static String erro(Activity tela, int id) {
        CharSequence erro = ((TextView) tela.findViewById(id)).getError();
        return erro == null ? null : erro.toString();
    }

    private static Intent agendaDoOrcamento(String meio, String forma, int parcelas) {
        return new Intent().putExtra("modoSelecaoDataAtualFutura", true).putExtra("diasServico", 3)
                .putExtra("valorPagamento", 2000f).putExtra("tipoPagamento", forma)
                .putExtra("tipoMeioPagamento", meio).putExtra("parcelas", parcelas).putExtra("id_cliente", 6001);
    }

    /** The first day from today + dias that is not a Sunday, at midnight. */
    private static Date diaUtil(int dias) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, dias);
        while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        return c.getTime();
    }

    private static String dia(Date data) {
        return new SimpleDateFormat("dd/MM/yyyy").format(data);
    }

    /** Taps the day in the month grid, whose cells run on from the Sunday before the 1st (a full week if the 1st is one). */
    private static void tocaDia(AgendaCalendarioActivity agenda, Date data) {
        GridView grade = agenda.findViewById(R.id.calendario);
        Tela.espera(() -> grade.getAdapter() != null);
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        int recua = c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        c.add(Calendar.DAY_OF_MONTH, -(recua == 0 ? 7 : recua));
        for (int posicao = 7; posicao < grade.getAdapter().getCount(); posicao++, c.add(Calendar.DAY_OF_MONTH, 1)) {
            if (dia(c.getTime()).equals(dia(data))) {
                grade.performItemClick(null, posicao, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("o mês mostrado não tem " + dia(data));
    }

    // ---- Choose the payment type (nothing opens it: started by its intent) ----

    @Test
    public void escolherAFormaDePagamentoAbreOsDadosDoCartao() {
        entra();
        OrcamentoPagamentoSelecaoActivity selecao = abre(OrcamentoPagamentoSelecaoActivity.class,
                new Intent().putExtra("valorPagamento", 2000f).putExtra("diasServico", 3).putExtra("id_orcamento", 6001));
        assertEquals(Valor.floatParaMoedaString(2000f), Tela.texto(selecao, R.id.literal_valor_pagamento));

        Tela.toca(selecao, R.id.botao_confirmar);
        fecha("Selecione uma forma de pagamento");
        assertNull(shadowOf(selecao).getNextStartedActivity());

        Tela.toca(selecao, R.id.checkbox_opcao_pagamento_parcelado);
        Tela.toca(selecao, R.id.checkbox_opcao_pagamento_com_entrada);
        assertFalse(((CheckBox) selecao.findViewById(R.id.checkbox_opcao_pagamento_parcelado)).isChecked());
        Tela.toca(selecao, R.id.botao_confirmar);
        OrcamentoPagamentoCartaoActivity cartao = Tela.proxima(selecao, OrcamentoPagamentoCartaoActivity.class);
        assertEquals("Entrada de 15% agora e o restante na conclusão do serviço",
                Tela.texto(cartao, R.id.descricao_forma_pagamento));
        assertEquals(Valor.floatParaMoedaString(300f), Tela.texto(cartao, R.id.literal_valor_pagamento));
    }

    // ---- Enter card data ----

    @Test
    public void dadosDoCartaoSeguemParaAFinalizacao() {
        entra();
        OrcamentoPagamentoCartaoActivity cartao = abre(OrcamentoPagamentoCartaoActivity.class,
                agendaDoOrcamento("CartaoCredito", "AVista", 1).putExtra("id_orcamento", 6001)
                        .putExtra("data_inicial", "04/01/2027").putExtra("horario_inicio", "09:00"));
        assertEquals("À vista, com 5% de desconto", Tela.texto(cartao, R.id.descricao_forma_pagamento));
        assertEquals(Valor.floatParaMoedaString(1900f), Tela.texto(cartao, R.id.literal_valor_pagamento));

        Tela.campo(cartao, "Nome impresso no cartão").setText("marina costa");
        Tela.campo(cartao, "Número do cartão").setText("4111111111111111");
        Tela.campo(cartao, "Validade (mm/aa)").setText("0729");
        Tela.campo(cartao, "CVV").setText("123");
        assertEquals("4111-1111-1111-1111", Tela.campo(cartao, "Número do cartão").getText().toString());
        Tela.toca(cartao, R.id.botao_confirmar);

        Intent intent = shadowOf(cartao).getNextStartedActivity();
        assertEquals(OrcamentoFinalizarActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("4111111111111111", intent.getStringExtra("cartao"));
        assertEquals("MARINA COSTA", intent.getStringExtra("nome"));
        assertEquals("07", intent.getStringExtra("mes"));
        assertEquals("2029", intent.getStringExtra("ano"));
        assertEquals("SGL", intent.getStringExtra("tipo_pagamento"));
        assertEquals(6001, intent.getIntExtra("id_orcamento", -1));
    }

    @Test
    public void cartaoRecusaCamposVaziosOuMalFormadosEMostraOValorDeCadaForma() {
        entra();
        OrcamentoPagamentoCartaoActivity cartao = abre(OrcamentoPagamentoCartaoActivity.class,
                agendaDoOrcamento("CartaoCredito", "Parcelado", 2));
        assertEquals("Parcelado em 2x", Tela.texto(cartao, R.id.descricao_forma_pagamento));
        assertEquals(Valor.floatParaMoedaString(1000f), Tela.texto(cartao, R.id.literal_valor_pagamento));

        Tela.toca(cartao, R.id.botao_confirmar);
        for (int id : new int[]{R.id.text_nome_cliente, R.id.text_numero_cartao, R.id.text_validade, R.id.text_cvv}) {
            assertEquals("Campo não pode ser vazio", erro(cartao, id));
        }
        Tela.campo(cartao, "Nome impresso no cartão").setText("MARINA COSTA");
        Tela.campo(cartao, "Número do cartão").setText("411111111111111");
        Tela.campo(cartao, "Validade (mm/aa)").setText("7/29");
        Tela.campo(cartao, "CVV").setText("12");
        Tela.toca(cartao, R.id.botao_confirmar);
        assertEquals("Campo deve conter 16 números", erro(cartao, R.id.text_numero_cartao));
        assertEquals("Formato deve ser mm/aa", erro(cartao, R.id.text_validade));
        assertEquals("Campo deve conter 3 números", erro(cartao, R.id.text_cvv));
        assertNull(shadowOf(cartao).getNextStartedActivity());

        OrcamentoPagamentoCartaoActivity tresVezes = abre(OrcamentoPagamentoCartaoActivity.class,
                agendaDoOrcamento("CartaoCredito", "Parcelado", 3));
        assertEquals("Parcelado em 3x", Tela.texto(tresVezes, R.id.descricao_forma_pagamento));
        assertEquals(Valor.floatParaMoedaString(2000f / 3), Tela.texto(tresVezes, R.id.literal_valor_pagamento));
    }

    // ---- Complete the client's record: its checks ----

    @Test
    public void cadastroCompletoRecusaCelularECpfInvalidos() {
        entra();
        OrcamentoCadastroCompletoActivity cadastro = abre(OrcamentoCadastroCompletoActivity.class,
                agendaDoOrcamento("Dinheiro", "AVista", 1));
        TextView cpf = cadastro.findViewById(R.id.cpf);
        Tela.espera(() -> cpf.getText().length() > 0);
        assertEquals("111.444.777-35", cpf.getText().toString());
        assertEquals("(11)98765-4321", Tela.texto(cadastro, R.id.celular));

        Tela.digita(cadastro, R.id.celular, "11123456789");
        Tela.toca(cadastro, R.id.botao_confirmar);
        fecha("Celular digitado incorretamente");
        Tela.digita(cadastro, R.id.celular, "");
        cpf.setText("11144477736");
        Tela.toca(cadastro, R.id.botao_confirmar);
        fecha("CPF incorreto");
        cpf.setText("");
        Tela.toca(cadastro, R.id.botao_confirmar);
        fecha("O campo CPF é obrigatório");
        assertNull(shadowOf(cadastro).getNextStartedActivity());
        assertEquals("111.444.777-35", registro("clientes", 6001).get("cpf").getAsString());
    }

    // ---- Choose the start date and time: its checks ----

    @Test
    public void agendaRecusaDiaPassadoDiaOcupadoEHorarioNaoEscolhido() {
        entra();
        Date ocupado = diaUtil(2);
        JsonObject bloqueio = new JsonObject();
        bloqueio.addProperty("id", 6999);
        bloqueio.addProperty("id_franquia", 6000);
        bloqueio.addProperty("id_orcamento", 0);
        bloqueio.addProperty("data_agenda", new SimpleDateFormat("yyyy-MM-dd").format(ocupado) + "T00:00:00");
        bloqueio.addProperty("tipo", 2);
        bloqueio.addProperty("periodo_agenda", "00:00:00");
        bloqueio.addProperty("descricao", "Bloqueado pelo Franqueado (6000)");
        estado().getAsJsonArray("agenda").add(bloqueio);

        AgendaCalendarioActivity agenda = abre(AgendaCalendarioActivity.class, agendaDoOrcamento("Dinheiro", "AVista", 1));
        Tela.toca(agenda, R.id.botao_criar_evento);
        fecha("Selecione a data do início do serviço");
        GridView grade = agenda.findViewById(R.id.calendario);
        Tela.espera(() -> grade.getAdapter() != null);
        grade.performItemClick(null, 7, 0);
        fecha("Data não pode ser anterior a data atual");
        tocaDia(agenda, ocupado);
        fecha("Data não está disponível");

        tocaDia(agenda, diaUtil(1));
        Tela.espera(() -> Tela.texto(agenda, R.id.calendario_data_ativa).length() > 0);
        Tela.toca(agenda, R.id.botao_criar_evento);
        fecha("Por favor, escolha o melhor horário.");
        assertNull(shadowOf(agenda).getNextStartedActivity());
    }

    // ---- Run the pre-service checklist ----

    @Test
    public void checklistAprovadoVaiParaOPedido() {
        InicioActivity inicio = entra();
        Tela.toca(inicio, "Histórico");
        HistoricoListaOrcamentosActivity historico = Tela.proxima(inicio, HistoricoListaOrcamentosActivity.class);
        ListView lista = historico.findViewById(R.id.listview_orcamentos);
        Tela.espera(() -> lista.getAdapter() != null && lista.getAdapter().getCount() == 3);
        int posicao = 0;
        while (((com.calmelin.aplicativoandroid.servicos.entidades.OrcamentoDetalhe) lista.getAdapter().getItem(posicao))
                .getId() != 6002) {
            posicao++;
        }
        shadowOf(lista).performItemClick(posicao);
        OrcamentoChecklistActivity checklist = Tela.proxima(historico, OrcamentoChecklistActivity.class);
        Tela.espera(() -> checklist.findViewById(R.id.painel_detalhe_orcamento).isShown());
        assertEquals("Checklist #006002", checklist.getTitle().toString());

        View linha = Tela.comTexto(checklist.getWindow().getDecorView(), "Sala");
        while (!(linha instanceof TableRow)) {
            linha = (View) linha.getParent();
        }
        linha.findViewById(R.id.botao_reprovar).performClick();
        Tela.toca(checklist, R.id.botao_confirmar);
        ListView opcoes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        shadowOf(opcoes).performItemClick(0);
        fecha("Checklist registrado. Bom trabalho!");

        Intent intent = shadowOf(checklist).getNextStartedActivity();
        assertEquals(PedidoPrincipalActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(6002, intent.getIntExtra("id_orcamento", 0));
        JsonObject orcamento = registro("orcamentos", 6002);
        assertEquals("3", orcamento.get("status").getAsString());
        JsonObject sala = orcamento.getAsJsonObject("checklist").getAsJsonArray("orcamento_item").get(0).getAsJsonObject();
        assertEquals(6103, sala.get("id_orcamento_item").getAsInt());
        assertEquals("false", sala.get("resposta").getAsString());
        assertEquals("true", orcamento.getAsJsonObject("checklist").get("pergunta_1").getAsString());
    }

    @Test
    public void checklistCriaNovoOrcamentoOuRefazOAtual() {
        entra();
        OrcamentoChecklistActivity checklist = abre(OrcamentoChecklistActivity.class,
                new Intent().putExtra("id_orcamento", 6002));
        Tela.espera(() -> checklist.findViewById(R.id.painel_detalhe_orcamento).isShown());
        for (int opcao : new int[]{2, 1}) {
            Tela.toca(checklist, R.id.botao_confirmar);
            shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(opcao);
            shadowOf(Looper.getMainLooper()).idle();
            android.support.v4.app.DialogFragment popup = (android.support.v4.app.DialogFragment)
                    checklist.getSupportFragmentManager().findFragmentByTag("dialog");
            popup.getDialog().findViewById(R.id.botao_fechar).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(checklist).getNextStartedActivity();
            assertEquals(OrcamentoPrincipalActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(6001, intent.getIntExtra("id_cliente", 0));
            assertEquals(opcao == 1 ? 6002 : -1, intent.getIntExtra("id_orcamento", -1));
        }
    }
}
