/*
 * Robolectric tests that walk the store from the home screen through catalogue, cart, payment with
 * a saved card, receipt and past orders, against the server that Tela.novoServidor sets up before
 * each test. The private helpers build on one another (loja, then produtos, then carrinho, then
 * pagaComOPrimeiroCartao), so each test starts from the screen it checks. Screen hand-offs go
 * through MeioDePagamentoTest.abre, which waits for the started intent and builds the next
 * activity from it, and list contents are read with linhas. Results are checked on screen and in
 * the server's stored collections and outbox.
 */
package com.calmelin.aplicativoandroid.loja;

import static com.calmelin.aplicativoandroid.loja.MeioDePagamentoTest.abre;
import static com.calmelin.aplicativoandroid.loja.MeioDePagamentoTest.guardados;
import static com.calmelin.aplicativoandroid.loja.MeioDePagamentoTest.linhas;
import static com.calmelin.aplicativoandroid.loja.MeioDePagamentoTest.tocaBotao;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.calmelin.aplicativoandroid.R;
import com.calmelin.aplicativoandroid.Tela;
import com.calmelin.aplicativoandroid.activities.InicioActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaComprasAnterioresActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaComprovanteActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaDetalhePedidoActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaMenuActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaPagamentoCompraActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaProdutosActivity;
import com.calmelin.aplicativoandroid.activities.loja.LojaResumoCompraActivity;
import com.calmelin.aplicativoandroid.servicos.entidades.Produto;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.ServidorBackend;

@RunWith(RobolectricTestRunner.class)
public class LojaTest {

    /**
     * Runs before every test, so counts asserted later, such as one stored order and an empty
     * outbox, are measured against the server this call prepares.
     */
    @Before
    public void servidor() throws Exception {
        Tela.novoServidor();
    }

    /** The home screen's store button, as Ana (perfil 1). */
    private static LojaMenuActivity loja() {
        InicioActivity inicio = Tela.entra("ana@franquia.example", "segredo1");
        Tela.toca(inicio, "Loja");
        // abre fails the test right here if the tap started any screen other than the store menu,
        // so a wrong navigation shows at its source.
        return abre(inicio, LojaMenuActivity.class).get();
    }

    private static LojaProdutosActivity produtos() {
        LojaMenuActivity menu = loja();
        Tela.toca(menu, "FAZER COMPRAS");
        return abre(menu, LojaProdutosActivity.class).get();
    }

    /** Taps plus (or minus, for a negative count) on a product row. */
    private static void toca(LojaProdutosActivity produtos, int linha, int vezes) {
        // getChildAt counts laid-out children, so linha is a position among rows on screen.
        // Callers first wait with linhas until all rows are shown, because before that the child
        // is null. A negative vezes picks the minus button and Math.abs gives the tap count: vezes
        // -2 taps minus twice, and vezes 0 taps nothing.
        View botao = ((ListView) produtos.findViewById(R.id.listview_produtos)).getChildAt(linha)
                .findViewById(vezes > 0 ? R.id.botao_mais : R.id.botao_menos);
        for (int i = 0; i < Math.abs(vezes); i++) {
            botao.performClick();
        }
    }

    /** Two rolos and one lixa in the cart, priced by the stand-in. */
    private static LojaResumoCompraActivity carrinho() {
        LojaProdutosActivity produtos = produtos();
        // Waits for the three catalogue rows; tapping before they are laid out would hit a null
        // child.
        linhas(produtos, R.id.listview_produtos, 3);
        toca(produtos, 0, 2);
        toca(produtos, 2, 1);
        Tela.toca(produtos, R.id.botao_adicionar);
        LojaResumoCompraActivity resumo = abre(produtos, LojaResumoCompraActivity.class).get();
        // The summary lists only products with a nonzero quantity, so exactly two rows are
        // expected: row 0 with 2 and row 2 with 1.
        linhas(resumo, R.id.listview_produtos_comprados, 2);
        return resumo;
    }

    /** From the cart to the payment screen, where the first saved card (master, final 4444) is confirmed. */
    private static LojaPagamentoCompraActivity pagaComOPrimeiroCartao() {
        LojaResumoCompraActivity resumo = carrinho();
        Tela.toca(resumo, R.id.botao_confirmar);
        LojaPagamentoCompraActivity pagamento = abre(resumo, LojaPagamentoCompraActivity.class).get();
        // paying is done by tapping a card row: no button restarts the screen without its cart
        ArrayList<View> botoes = new ArrayList<>();
        // findViewsWithText matches any part of a view's text and ignores case, so any view in the
        // window whose text contains confirmar would fail the next assertion.
        pagamento.getWindow().getDecorView().findViewsWithText(botoes, "CONFIRMAR", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(List.of(), botoes);
        // Each row reads icon, bandeira and last four digits, in the order the cards are stored;
        // row 0 is the card that gets paid with.
        assertEquals(List.of("\uf1f1|master|4444", "\uf1f0|visa|1111"),
                linhas(pagamento, R.id.listview_pagamentos, 2));
        // Tapping a card row opens the confirmation dialog; its text must carry the delivery
        // address and the chosen card's bandeira and final digits.
        shadowOf((ListView) pagamento.findViewById(R.id.listview_pagamentos)).performItemClick(0);
        String aviso = Tela.mensagem();
        assertTrue(aviso, aviso.contains("Av. Paulista, 1500\nBela Vista, São Paulo/SP\n01310-200"));
        assertTrue(aviso, aviso.contains("Cartão de Crédito (master)\ncom final 4444"));
        // The neutral button is the one that goes ahead with payment; callers then read the
        // outcome, either a refusal message or the receipt screen.
        tocaBotao(DialogInterface.BUTTON_NEUTRAL);
        return pagamento;
    }

    @Test
    public void mostraOCatalogoComImagensEEscolheQuantidades() {
        LojaProdutosActivity produtos = produtos();
        List<String> linhas = linhas(produtos, R.id.listview_produtos, 3);
        // Catalogue rows show the price with a dot (R$ 34.90), while the cart shows it with a
        // comma (R$ 34,90); the quantity field starts at 0 between the two glyph texts.
        assertEquals("Rolo de pintura 23 cm|Rolo de lã para paredes lisas|R$ 34.90|\uf068|0|\uf067", linhas.get(0));
        assertEquals("Lixa para parede|Pacote com 10 folhas, grão 150|R$ 19.90|\uf068|0|\uf067", linhas.get(2));
        ListView lista = produtos.findViewById(R.id.listview_produtos);
        for (int i = 0; i < 3; i++) {
            ImageView imagem = lista.getChildAt(i).findViewById(R.id.image_product);
            // Images arrive after the rows, so each row is polled until its drawable is a
            // BitmapDrawable that really holds a bitmap.
            Tela.espera(() -> imagem.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) imagem.getDrawable()).getBitmap() != null);
        }

        // With every quantity at zero, adding must show a message and start no screen.
        Tela.toca(produtos, R.id.botao_adicionar);
        assertEquals("Nenhum produto foi selecionado", Tela.mensagem());
        assertNull(shadowOf(produtos).getNextStartedActivity());

        // Traced: row 0 gets +2, so it shows 2; row 1 gets +1 and then -2, and shows 0, not -1;
        // row 2 gets -1 from 0 and stays 0. Minus therefore never goes below zero.
        toca(produtos, 0, 2);
        toca(produtos, 1, 1);
        toca(produtos, 1, -2);
        toca(produtos, 2, -1);
        assertEquals(List.of("2", "0", "0"), List.of(quantidade(lista, 0), quantidade(lista, 1), quantidade(lista, 2)));
        Tela.toca(produtos, R.id.botao_adicionar);
        // Each chosen product travels as a Serializable Produto under produtos_0, produtos_1 and
        // so on. Only row 0 is nonzero, so there is just produtos_0: id 2001 with quantity 2.
        Intent resumo = shadowOf(produtos).getNextStartedActivity();
        Produto escolhido = (Produto) resumo.getSerializableExtra("produtos_0");
        assertEquals("2001 x 2", escolhido.getId() + " x " + escolhido.getQuantidade());
        assertFalse(resumo.hasExtra("produtos_1"));
    }

    private static String quantidade(ListView lista, int linha) {
        // Reads the quantity text of one row, so the same getChildAt rule applies: the row must be
        // on screen.
        return ((TextView) lista.getChildAt(linha).findViewById(R.id.edit_product_quantity)).getText().toString();
    }

    @Test
    public void oCarrinhoMostraOsTotaisDoServidor() {
        LojaResumoCompraActivity resumo = carrinho();
        // Each row reads quantity, unit price, subtotal: 2 × 34,90 = 69,80 and 1 × 19,90 = 19,90.
        // The total label uses another format, $89.70, which is 69.80 + 19.90.
        assertEquals(List.of("2|R$ 34,90|R$ 69,80", "1|R$ 19,90|R$ 19,90"),
                linhas(resumo, R.id.listview_produtos_comprados, 2));
        assertEquals("Valor total: $89.70", Tela.texto(resumo, R.id.literal_valor_pagamento));
    }

    @Test
    public void oCartaoRecusadoPeloGatewayNaoFazPedido() {
        // Without gatewayAprova set in this test, the payment is refused. No receipt screen
        // starts, pedidos_loja keeps its single record and no e-mail is queued.
        LojaPagamentoCompraActivity pagamento = pagaComOPrimeiroCartao();
        assertEquals("Pagamento não aprovado", Tela.mensagem());
        assertNull(shadowOf(pagamento).getNextStartedActivity());
        assertEquals(1, guardados("pedidos_loja").size());
        assertEquals(0, Tela.servidor.outbox().size());
    }

    @Test
    public void comOGatewayAprovandoChegaAoComprovanteDoNovoPedido() {
        // A static flag on the server class, set before the flow so the payment in
        // pagaComOPrimeiroCartao is approved.
        ServidorBackend.gatewayAprova = true;
        LojaPagamentoCompraActivity pagamento = pagaComOPrimeiroCartao();
        LojaComprovanteActivity comprovante = abre(pagamento, LojaComprovanteActivity.class).get();
        // The receipt shows the new order id padded to six digits: 2002 becomes #002002.
        assertEquals("#002002", Tela.texto(comprovante, R.id.texto3));
        // Index 1 is the order this payment added, after the one already stored.
        JsonObject pedido = guardados("pedidos_loja").get(1).getAsJsonObject();
        // Id 2002 is the new order, id_cartao 2001 is the first saved card, and valor 89.70 equals
        // the cart total.
        assertEquals("2002 2001 89.70", pedido.get("id") + " " + pedido.get("id_cartao") + " "
                + pedido.get("valor").getAsBigDecimal());
        assertEquals("ana@franquia.example", Tela.servidor.outbox().get(0).getAsJsonObject().get("para").getAsString());

        // On the receipt, botao_adicionar leads back to the store menu; the intent is only
        // inspected, not opened.
        Tela.toca(comprovante, R.id.botao_adicionar);
        Intent menu = shadowOf(comprovante).getNextStartedActivity();
        assertEquals(LojaMenuActivity.class.getName(), menu.getComponent().getClassName());
    }

    @Test
    public void listaAsComprasAnterioresEMostraUmaComoGuardada() {
        LojaMenuActivity menu = loja();
        Tela.toca(menu, "COMPRAS ANTERIORES");
        LojaComprasAnterioresActivity compras = abre(menu, LojaComprasAnterioresActivity.class).get();
        // Each past purchase row reads date, six-digit order number and total; one order is
        // stored, so one row is shown.
        assertEquals(List.of("15/03/2024|#002001|R$ 82,30"),
                linhas(compras, R.id.listview_compras_anteriores, 1));
        shadowOf((ListView) compras.findViewById(R.id.listview_compras_anteriores)).performItemClick(0);
        LojaDetalhePedidoActivity detalhe = abre(compras, LojaDetalhePedidoActivity.class).get();
        assertEquals("Compra #002001", detalhe.getTitle().toString());
        // Traced: 2 × 34,90 = 69,80 and 1 × 12,50 = 12,50, which add up to the 82,30 shown both in
        // the list and below.
        assertEquals(List.of("2|R$ 34,90|R$ 69,80", "1|R$ 12,50|R$ 12,50"),
                linhas(detalhe, R.id.listview_detalhe_pedido, 2));
        assertEquals("Data da Compra: 15/03/2024", Tela.texto(detalhe, R.id.dataCompra));
        // The currency format can put a non-breaking space after R$, so it is turned into a plain
        // space before comparing.
        assertEquals("Valor Total: R$ 82,30", Tela.texto(detalhe, R.id.valorTotal).replace('\u00a0', ' '));
    }
}
