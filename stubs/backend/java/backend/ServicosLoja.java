// Part of the backend stand-in (see ServidorBackend): saved cards and the store. Stored shapes: "cartoes" hold
// {id, id_franquia, nome, bandeira, numero (digits), validade "MMYY", cvv}; "produtos" (the catalogue, the same for
// every franchise) hold {id, nome, descricao, valor, imagem (file served under /uploads/produto/)}; "pedidos_loja"
// hold {id, id_franquia, id_cartao, data_pedido "dd/MM/yyyy", valor, produtos: [{id, nome, descricao, imagem,
// quantidade, valor_unitario "12.50", valor_total}]}.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import javax.imageio.ImageIO;

final class ServicosLoja {

    static void registra(ServidorBackend s) {
        for (JsonElement produto : s.estado.getAsJsonArray("produtos")) {
            String imagem = produto.getAsJsonObject().get("imagem").getAsString();
            s.arquivos.put("/uploads/produto/" + imagem, placeholder(imagem.hashCode()));
        }
        s.servicos.put("buscarCartoesPorFranquia", (p, corpo) -> {
            JsonArray cartoes = new JsonArray();
            for (JsonElement cartao : ServicosComuns.todos(s, "cartoes", "id_franquia", s.franquia(p))) {
                JsonObject copia = cartao.getAsJsonObject().deepCopy();
                copia.remove("cvv");
                cartoes.add(copia);
            }
            JsonObject r = new JsonObject();
            r.add("cartoes", cartoes);
            return r;
        });
        s.servicos.put("incluirCartao", (p, corpo) -> incluirCartao(s, p));
        s.servicos.put("excluirCartao", (p, corpo) -> {
            JsonObject cartao = cartao(s, p, p.get("id"));
            s.estado.getAsJsonArray("cartoes").remove(cartao);
            return ServidorBackend.mensagem("Cartão removido.");
        });
        s.servicos.put("buscarProdutos", (p, corpo) -> {
            s.usuario(p);
            JsonObject r = new JsonObject();
            r.add("produtos", s.estado.getAsJsonArray("produtos"));
            return r;
        });
        s.servicos.put("loja/calcular", (p, corpo) -> {
            s.usuario(ServidorBackend.sessao(corpo));
            JsonObject r = new JsonObject();
            r.add("calculo", calcula(s, corpo.getAsJsonArray("produtos")));
            return r;
        });
        s.servicos.put("loja/efetivar", (p, corpo) -> efetivar(s, corpo));
        s.servicos.put("loja/buscarPorFranquia", (p, corpo) -> {
            JsonArray pedidos = new JsonArray();
            for (JsonElement pedido : ServicosComuns.todos(s, "pedidos_loja", "id_franquia", s.franquia(p))) {
                pedidos.add(resumo(pedido.getAsJsonObject()));
            }
            JsonObject r = new JsonObject();
            r.add("pedidos", pedidos);
            return r;
        });
        s.servicos.put("loja/buscarDetalhe", (p, corpo) -> {
            JsonObject pedido = s.busca("pedidos_loja", "id", String.valueOf(p.get("id_pedido")));
            if (pedido == null || pedido.get("id_franquia").getAsInt() != s.franquia(p)) {
                throw new ServidorBackend.Erro("Pedido não encontrado.");
            }
            JsonObject r = new JsonObject();
            r.add("pedido", resumo(pedido));
            r.add("produtos", pedido.get("produtos"));
            return r;
        });
    }


    /** A saved card of the session's franchise. */
    private static JsonObject cartao(ServidorBackend s, Map<String, String> p, String id) throws ServidorBackend.Erro {
        JsonObject cartao = s.busca("cartoes", "id", String.valueOf(id));
        if (cartao == null || cartao.get("id_franquia").getAsInt() != s.franquia(p)) {
            throw new ServidorBackend.Erro("Cartão não encontrado.");
        }
        return cartao;
    }

    // Rule of the stand-in: a card number is accepted when it has 13 to 19 digits and passes the Luhn check, and
    // a validity when it is MMYY with a month from 01 to 12.
    private static JsonObject incluirCartao(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        int franquia = s.franquia(p);
        String numero = String.valueOf(p.get("numero"));
        String validade = String.valueOf(p.get("validade"));
        if (!numero.matches("\\d{13,19}") || !luhn(numero)) {
            throw new ServidorBackend.Erro("Número do cartão inválido.");
        }
        if (!validade.matches("(0[1-9]|1[0-2])\\d\\d")) {
            throw new ServidorBackend.Erro("Validade do cartão inválida.");
        }
        JsonObject cartao = new JsonObject();
        cartao.addProperty("id", s.proximoId("cartoes"));
        cartao.addProperty("id_franquia", franquia);
        cartao.addProperty("nome", String.valueOf(p.get("nome")));
        cartao.addProperty("bandeira", String.valueOf(p.get("bandeira")));
        cartao.addProperty("numero", numero);
        cartao.addProperty("validade", validade);
        cartao.addProperty("cvv", String.valueOf(p.get("cvv")));
        s.estado.getAsJsonArray("cartoes").add(cartao);
        return ServidorBackend.mensagem("Cartão adicionado");
    }

    private static boolean luhn(String numero) {
        int soma = 0;
        for (int i = 0; i < numero.length(); i++) {
            int digito = numero.charAt(numero.length() - 1 - i) - '0';
            soma += i % 2 == 0 ? digito : digito * 2 > 9 ? digito * 2 - 9 : digito * 2;
        }
        return soma % 10 == 0;
    }

    /** Prices the requested lines from the catalogue: each line price × quantity, and the sum of the lines. */
    private static JsonObject calcula(ServidorBackend s, JsonArray pedidos) throws ServidorBackend.Erro {
        JsonArray linhas = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonElement e : pedidos == null ? new JsonArray() : pedidos) {
            JsonObject item = e.getAsJsonObject();
            JsonObject produto = s.busca("produtos", "id", item.get("id").getAsString());
            int quantidade = item.get("quantidade").getAsInt();
            if (produto == null || quantidade <= 0) {
                throw new ServidorBackend.Erro("Produto ou quantidade inválidos.");
            }
            BigDecimal unitario = produto.get("valor").getAsBigDecimal().setScale(2, RoundingMode.HALF_UP);
            BigDecimal valor = unitario.multiply(BigDecimal.valueOf(quantidade));
            JsonObject linha = produto.deepCopy();
            linha.addProperty("quantidade", quantidade);
            linha.addProperty("valor_unitario", unitario.toPlainString());
            linha.addProperty("valor_total", valor);
            linhas.add(linha);
            total = total.add(valor);
        }
        if (linhas.size() == 0) {
            throw new ServidorBackend.Erro("Nenhum produto foi selecionado");
        }
        JsonObject calculo = new JsonObject();
        calculo.add("produtos", linhas);
        calculo.addProperty("valor_total", total);
        return calculo;
    }

    /**
     * Prices the order again from the catalogue (the client's totals are not trusted), charges the saved card
     * through the card gateway and only then stores the order and mails its summary.
     */
    private static JsonObject efetivar(ServidorBackend s, JsonObject corpo) throws ServidorBackend.Erro {
        Map<String, String> p = ServidorBackend.sessao(corpo);
        JsonObject franqueado = s.usuario(p);
        JsonObject cartao = cartao(s, p, corpo.has("id_cartao") ? corpo.get("id_cartao").getAsString() : null);
        JsonObject calculo = calcula(s, corpo.getAsJsonArray("produtos"));
        cobra(cartao, calculo.get("valor_total").getAsBigDecimal());
        JsonObject pedido = new JsonObject();
        pedido.addProperty("id", s.proximoId("pedidos_loja"));
        pedido.add("id_franquia", franqueado.get("id_franquia"));
        pedido.add("id_cartao", cartao.get("id"));
        pedido.addProperty("data_pedido", new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        pedido.add("valor", calculo.get("valor_total"));
        pedido.add("produtos", calculo.get("produtos"));
        s.estado.getAsJsonArray("pedidos_loja").add(pedido);
        StringBuilder corpoEmail = new StringBuilder();
        for (JsonElement linha : calculo.getAsJsonArray("produtos")) {
            JsonObject l = linha.getAsJsonObject();
            corpoEmail.append(l.get("quantidade").getAsInt()).append(" x ").append(l.get("nome").getAsString())
                    .append(" = R$ ").append(l.get("valor_total").getAsBigDecimal().toPlainString()).append('\n');
        }
        corpoEmail.append("Total: R$ ").append(calculo.get("valor_total").getAsBigDecimal().toPlainString());
        s.envia(franqueado.get("email").getAsString(),
                String.format("Pedido #%06d da loja", pedido.get("id").getAsInt()), corpoEmail.toString());
        JsonObject r = new JsonObject();
        r.add("pedido", resumo(pedido));
        return r;
    }

    /** The card gateway, a billing stand-in: the charge is paid only when test code set gatewayAprova. */
    private static void cobra(JsonObject cartao, BigDecimal valor) throws ServidorBackend.Erro {
        // cartao and valor are not used: no card is charged and no amount is checked, so only
        // gatewayAprova decides whether the order goes ahead.
        if (!ServidorBackend.gatewayAprova) {
            throw new ServidorBackend.Erro("Pagamento não aprovado");
        }
    }

    /** A stored order as the app's PedidoLoja reads it. */
    private static JsonObject resumo(JsonObject pedido) {
        JsonObject r = new JsonObject();
        r.add("id", pedido.get("id"));
        r.add("valor", pedido.get("valor"));
        r.add("data_pedido", pedido.get("data_pedido"));
        return r;
    }

    /** A tiny PNG of one colour, the product images' placeholder. */
    private static byte[] placeholder(int cor) {
        BufferedImage imagem = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                imagem.setRGB(x, y, new Color(cor).getRGB());
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(imagem, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }
}
