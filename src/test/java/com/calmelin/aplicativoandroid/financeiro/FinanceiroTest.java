/*
 * Drives the financial screens under Robolectric against seeded payments. The first tests go from
 * the home screen through the choice screen to the monthly totals of received, receivable and
 * cancelled amounts. From a month they open its entries, and from an entry the order with a
 * financial options dialog that leads to refund or cancellation. The later tests build the refund
 * and cancellation screens directly from an intent, to check their field checks and the server's
 * refusals. Amounts are written with r so the expected text uses the app's own currency format,
 * and list rows are read by building each adapter view.
 */
package com.calmelin.aplicativoandroid.financeiro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroCancelarActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroEstornoActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroListaRecebeActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroListaRecebeDetalheActivity;
import com.calmelin.aplicativoandroid.activities.financeiro.FinanceiroSelecaoActivity;
import com.calmelin.aplicativoandroid.activities.pedido.PedidoPrincipalActivity;
import com.calmelin.aplicativoandroid.util.Valor;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FinanceiroTest {

    /**
     * Each test starts from the seeded financial data, so the cancellation in one test does not
     * move totals in another.
     */
    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    // ---- the jobs, from the home screen ----

    @Test
    public void cadaVisaoMostraOsTotaisPorMes() {
        // Each of the three buttons opens the same list screen, with a different title and
        // different data.
        FinanceiroSelecaoActivity selecao = selecao();
        assertEquals(Arrays.asList("Setembro/2026 " + r(1900), "Outubro/2026 " + r(3000), "Novembro/2026 " + r(300)),
                meses(lista(selecao, "RECEBIDO", "Recebido")));
        assertEquals(Arrays.asList("Novembro/2026 " + r(850), "Dezembro/2026 " + r(300), "Janeiro/2027 " + r(300)),
                meses(lista(selecao, "A RECEBER", "A receber")));
        assertEquals(Arrays.asList("Setembro/2026 " + r(570)),
                meses(lista(selecao, "CANCELADOS", "Cancelados")));
    }

    @Test
    public void osLancamentosDeUmMesAbremOPedidoEmModoFinanceiro() {
        // Row 1 of the received list is October 2026.
        FinanceiroListaRecebeDetalheActivity detalhe = detalhe(lista(selecao(), "RECEBIDO", "Recebido"), 1);
        assertEquals("Outubro/2026", Tela.texto(detalhe, R.id.titulo_mes_ano));
        assertEquals("Recebido", detalhe.getTitle().toString());
        // October's total of 3000 shown on the choice screen is the sum of these entries, 2850 +
        // 150.
        assertEquals(Arrays.asList("05/10/2026 #004002 " + r(2850), "20/10/2026 #004003 " + r(150)),
                linhas(detalhe.findViewById(R.id.listview_recebe_detalhe), R.id.data_recebimento,
                        R.id.pedido_recebimento, R.id.valor_recebimento));

        PedidoPrincipalActivity pedido = pedido(detalhe, 0);
        assertEquals("Pedido #004002", pedido.getTitle().toString());
        // The order screen's total contains the entry's amount in the same currency format.
        assertTrue(Tela.texto(pedido, R.id.texto_valor_total).contains(r(2850)));
        AlertDialog opcoes = opcoes(pedido);
        assertEquals("Estornar Valor do Pedido", opcoes.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals("Cancelar Pedido", opcoes.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        // The neutral button closes the options and starts nothing.
        toca(opcoes, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(opcoes.isShowing());
        assertNull(shadowOf(pedido).getNextStartedActivity());
    }

    @Test
    public void cancelarUmPedidoPagoOPassaDosRecebidosAosCancelados() {
        FinanceiroSelecaoActivity selecao = selecao();
        // Cancels order 4002, the first October entry.
        PedidoPrincipalActivity pedido = pedido(detalhe(lista(selecao, "RECEBIDO", "Recebido"), 1), 0);
        toca(opcoes(pedido), DialogInterface.BUTTON_NEGATIVE);
        // The cancel screen loads the order on opening, so the wait comes before reading its title
        // and total.
        FinanceiroCancelarActivity cancelar = Tela.proxima(pedido, FinanceiroCancelarActivity.class);
        esperaCarregar(cancelar);
        assertEquals("Pedido #004002", cancelar.getTitle().toString());
        assertEquals("Valor Total: " + r(2850), Tela.texto(cancelar, R.id.literal_valor_pagamento));

        Tela.digita(cancelar, R.id.text_motivo_cancelamento, "Cliente mudou de endereço");
        Tela.toca(cancelar, R.id.botao_confirmar);
        assertEquals("Cancelamento efetuado!", Tela.mensagem());
        toca((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // Confirming the success message closes the cancel screen.
        assertTrue(cancelar.isFinishing());

        // The same choice screen is used again; each list is loaded afresh, so October drops from
        // 3000 to 150.
        assertEquals(Arrays.asList("Setembro/2026 " + r(1900), "Outubro/2026 " + r(150), "Novembro/2026 " + r(300)),
                meses(lista(selecao, "RECEBIDO", "Recebido")));
        FinanceiroListaRecebeActivity cancelados = lista(selecao, "CANCELADOS", "Cancelados");
        // The cancelled 2850 now shows under October in the cancelled list.
        assertEquals(Arrays.asList("Setembro/2026 " + r(570), "Outubro/2026 " + r(2850)), meses(cancelados));
        PedidoPrincipalActivity cancelado = pedido(detalhe(cancelados, 1), 0);
        assertEquals("Pedido #004002", cancelado.getTitle().toString());
        assertEquals("Pedido cancelado", Tela.texto(cancelado, R.id.mensagem_inativo));
        // A cancelled order's duration is built from the same string resource with 0 days.
        assertEquals(cancelado.getString(R.string.mascara_dias_servico, 0), Tela.texto(cancelado, R.id.texto_dias_servico));
    }

    @Test
    public void estornarMostraQueOEstornoSeFazNoSistemaAdministrativo() {
        // Row 0 of the received list is September, with the single order 4001 of 1900.
        PedidoPrincipalActivity pedido = pedido(detalhe(lista(selecao(), "RECEBIDO", "Recebido"), 0), 0);
        toca(opcoes(pedido), DialogInterface.BUTTON_POSITIVE);
        FinanceiroEstornoActivity estorno = Tela.proxima(pedido, FinanceiroEstornoActivity.class);
        assertEquals("Pedido #004001", estorno.getTitle().toString());
        assertEquals("Valor Total: " + r(1900), Tela.texto(estorno, R.id.literal_valor_pagamento));

        // The comma is the decimal separator the field accepts.
        Tela.digita(estorno, R.id.text_valor_estornado, "100,50");
        Tela.digita(estorno, R.id.text_motivo_estorno, "Parede refeita por conta da franquia");
        Tela.toca(estorno, R.id.botao_confirmar);
        // A refund accepted here is only reported back; the message says the refund itself is done
        // in the administrative system.
        assertEquals("Chamada do sistema efetuado. No entanto o estorno deverá ser feito pelo sistema administrativo.",
                Tela.mensagem());
        toca((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(estorno.isFinishing());
    }

    // ---- the checks the jobs rest on ----

    @Test
    public void oEstornoPedeMotivoEUmValorAteOPago() {
        // Built straight from an intent with the order id and the paid amount as a float, without
        // going through the home screen.
        Intent intent = new Intent().putExtra("id_orcamento", 4001).putExtra("valorPagamento", 1900f);
        // setup() takes the activity through create, start and resume, so its views are ready.
        FinanceiroEstornoActivity estorno = Robolectric.buildActivity(FinanceiroEstornoActivity.class, intent).setup().get();
        TextView motivo = estorno.findViewById(R.id.text_motivo_estorno);
        TextView valor = estorno.findViewById(R.id.text_valor_estornado);

        Tela.toca(estorno, R.id.botao_confirmar);
        // The reason is checked first; while it is empty, the amount gets no error.
        assertEquals("Indique o motivo do cancelamento", String.valueOf(motivo.getError()));
        assertNull(valor.getError());

        motivo.setText("Serviço refeito");
        Tela.toca(estorno, R.id.botao_confirmar);
        assertEquals("Indique o valor do estorno", String.valueOf(valor.getError()));

        // Each pair is an input and the error it must give: a cent over the 1900 paid, zero, and a
        // lone comma.
        String[][] casos = {{"1900,01", "Valor do estorno não pode ser maior que o pagamento"},
                {"0", "Valor do estorno inválido"}, {",", "Valor do estorno inválido"}};
        for (String[] caso : casos) {
            valor.setText(caso[0]);
            Tela.toca(estorno, R.id.botao_confirmar);
            // The input is used as the failure message, so a failing case names itself.
            assertEquals(caso[0], caso[1], String.valueOf(valor.getError()));
        }
        // No dialog has been shown, so none of the bad inputs reached the server.
        assertNull(ShadowDialog.getLatestDialog());

        valor.setText("1900");
        // An amount equal to the payment is accepted, so the upper bound is inclusive.
        Tela.toca(estorno, R.id.botao_confirmar);
        assertTrue(Tela.mensagem().startsWith("Chamada do sistema efetuado."));
    }

    @Test
    public void oCancelamentoPedeMotivoERecusaOQueOServidorRecusa() {
        // Only the sign-in goes through the UI; the cancel screens below are built directly with
        // an order id.
        Tela.entra("ana@franquia.example", "segredo1");
        // An order already cancelled: the cancellation is refused and the screen stays for another try.
        FinanceiroCancelarActivity cancelar = cancelar(4004);
        esperaCarregar(cancelar);
        Tela.toca(cancelar, R.id.botao_confirmar);
        TextView motivo = cancelar.findViewById(R.id.text_motivo_cancelamento);
        assertEquals("Indique o motivo do cancelamento", String.valueOf(motivo.getError()));
        // The empty reason stops the screen before any call, so no "processando" fragment appears.
        assertNull("nada enviado", cancelar.getSupportFragmentManager().findFragmentByTag("processando"));

        motivo.setText("Outra vez");
        Tela.toca(cancelar, R.id.botao_confirmar);
        // The server's refusal is shown as a message.
        assertEquals("O pedido #004004 já está cancelado.", Tela.mensagem());
        toca((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        // After a refusal the screen stays open for another try.
        assertFalse(cancelar.isFinishing());

        // An order the franchise doesn't have: closing the message closes the screen.
        FinanceiroCancelarActivity semPedido = cancelar(4999);
        // The missing order is reported as soon as the screen loads, without tapping confirm.
        assertEquals("Orçamento não encontrado.", Tela.mensagem());
        toca((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertTrue(semPedido.isFinishing());
    }

    // ---- helpers ----

    private static String r(double valor) {
        // Goes through float, as the app stores amounts, so the expected text is formatted exactly
        // as the screens format it.
        return Valor.floatParaMoedaString((float) valor);
    }

    /** From the home screen, as perfil 1, to the financial choice. */
    private static FinanceiroSelecaoActivity selecao() {
        // Signs in as the seeded franchise user.
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        Tela.toca(inicio, "Financeiro");
        return Tela.proxima(inicio, FinanceiroSelecaoActivity.class);
    }

    /** Taps a view on the choice screen and waits for the list of amounts with its title. */
    private static FinanceiroListaRecebeActivity lista(FinanceiroSelecaoActivity selecao, String botao, String titulo) {
        // The button is found by its visible text, which is upper case on the choice screen.
        Tela.toca(selecao, botao);
        FinanceiroListaRecebeActivity lista = Tela.proxima(selecao, FinanceiroListaRecebeActivity.class);
        // The title is read from a view, not from the activity title, so each list is told apart
        // by it.
        assertEquals(titulo, Tela.texto(lista, R.id.titulo_recebe));
        // Loading is done once the list has an adapter; before that the rows cannot be read.
        Tela.espera(() -> ((ListView) lista.findViewById(R.id.listview_recebe)).getAdapter() != null);
        return lista;
    }

    private static FinanceiroListaRecebeDetalheActivity detalhe(FinanceiroListaRecebeActivity meses, int linha) {
        // Clicks the month row by position; the detail screen opens for that month.
        shadowOf((ListView) meses.findViewById(R.id.listview_recebe)).performItemClick(linha);
        FinanceiroListaRecebeDetalheActivity detalhe = Tela.proxima(meses, FinanceiroListaRecebeDetalheActivity.class);
        Tela.espera(() -> ((ListView) detalhe.findViewById(R.id.listview_recebe_detalhe)).getAdapter() != null);
        return detalhe;
    }

    private static PedidoPrincipalActivity pedido(FinanceiroListaRecebeDetalheActivity detalhe, int linha) {
        // Clicks the entry row by position; the order screen opens in financial mode.
        shadowOf((ListView) detalhe.findViewById(R.id.listview_recebe_detalhe)).performItemClick(linha);
        PedidoPrincipalActivity pedido = Tela.proxima(detalhe, PedidoPrincipalActivity.class);
        // Waits for the order to load before its texts or buttons are used.
        esperaCarregar(pedido);
        return pedido;
    }

    private static AlertDialog opcoes(PedidoPrincipalActivity pedido) {
        // The financial button opens the options dialog with refund, cancel and a neutral close.
        Tela.toca(pedido, R.id.botao_financeiro);
        AlertDialog opcoes = (AlertDialog) ShadowDialog.getLatestDialog();
        // Fails at once if the newest dialog is not showing.
        assertTrue(opcoes.isShowing());
        return opcoes;
    }

    private static FinanceiroCancelarActivity cancelar(int orcamento) {
        // Every call passes 570 as the paid amount, whatever the order.
        Intent intent = new Intent().putExtra("id_orcamento", orcamento).putExtra("valorPagamento", 570f);
        return Robolectric.buildActivity(FinanceiroCancelarActivity.class, intent).setup().get();
    }

    /** Waits until the screen's call has answered and its "processando" popup has gone. */
    private static void esperaCarregar(AppCompatActivity tela) {
        // Done once no fragment tagged "processando" is left.
        Tela.espera(() -> tela.getSupportFragmentManager().findFragmentByTag("processando") == null);
    }

    private static void toca(AlertDialog dialogo, int botao) {
        // Clicks the button directly, then idles so the dialog's handler and any activity start
        // take effect.
        dialogo.getButton(botao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> meses(FinanceiroListaRecebeActivity tela) {
        // A month row reads as its month and total, joined by a space.
        return linhas(tela.findViewById(R.id.listview_recebe), R.id.data_recebimento, R.id.valor_recebimento);
    }

    /** Each row of a list as its texts joined by spaces, built as the screen builds it. */
    private static List<String> linhas(ListView lista, int... ids) {
        // Rows come from fresh adapter views, in adapter order.
        List<String> linhas = new ArrayList<>();
        for (int i = 0; i < lista.getAdapter().getCount(); i++) {
            View linha = lista.getAdapter().getView(i, null, lista);
            StringBuilder texto = new StringBuilder();
            for (int id : ids) {
                // A space goes before each text except the first; if the texts so far are empty,
                // the next is added with no space before it.
                texto.append(texto.length() == 0 ? "" : " ").append(((TextView) linha.findViewById(id)).getText());
            }
            linhas.add(texto.toString());
        }
        return linhas;
    }
}
