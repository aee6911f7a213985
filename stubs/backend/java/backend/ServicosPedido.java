// Part of the backend stand-in (see ServidorBackend): orders in execution: clock-ins, photos and e-mail.
// Rules this stand-in sets: the seeded days and clock-ins of dados/pedido.json (ids 7000-7999) are written as of
// DIA_DOS_DADOS and moved at start by the days since then, so the order in execution always has days behind and
// ahead of today. A clock-in is dated today at the informed hour. Finishing (finalizar_servico=1) sets status "4"
// and frees the order's agenda days after today. The seeded photos' files are plain images made here.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * registra shifts the seeded agenda and clock-in dates, makes the seeded photo files and binds
 * three services into the server's map. Only the first ten characters of a date are parsed and
 * shifted and the rest is kept, so 2026-12-17 08:00:00 read three days later becomes 2026-12-20
 * 08:00:00. Each service resolves its order through ServicosComuns.orcamento, checks its fields
 * and then changes the server's shared estado and arquivos, taking new ids from proximoId. A
 * clock-in with finalizar_servico=1 also drops the order's agenda days whose yyyy-MM-dd text sorts
 * after today. The e-mail is only appended to the outbox.
 */
final class ServicosPedido {

    private static final LocalDate DIA_DOS_DADOS = LocalDate.of(2026, 12, 17);

    static void registra(ServidorBackend s) {
        long dias = ChronoUnit.DAYS.between(DIA_DOS_DADOS, LocalDate.now());
        for (String[] colecao : new String[][]{{"agenda", "data_agenda"}, {"pontos", "data_servico"}}) {
            for (JsonElement e : s.estado.getAsJsonArray(colecao[0])) {
                JsonObject o = e.getAsJsonObject();
                int orcamento = o.get("id_orcamento").getAsInt();
                if (orcamento >= 7000 && orcamento <= 7999) {
                    String data = o.get(colecao[1]).getAsString();
                    o.addProperty(colecao[1], LocalDate.parse(data.substring(0, 10)).plusDays(dias) + data.substring(10));
                }
            }
        }
        for (JsonElement e : s.estado.getAsJsonArray("fotos")) {
            JsonObject foto = e.getAsJsonObject();
            boolean antes = "antes".equals(foto.get("antes_depois").getAsString());
            s.arquivos.put("/uploads/foto/" + foto.get("nome_arquivop").getAsString(), imagem(300, 225, antes));
            s.arquivos.put("/uploads/foto/" + foto.get("nome_arquivog").getAsString(), imagem(1024, 768, antes));
        }
        s.servicos.put("ponto/registro", (p, corpo) -> registraPonto(s, p));
        s.servicos.put("inserirFoto", (p, corpo) -> insereFoto(s, p));
        s.servicos.put("enviarEmailOrcamento", (p, corpo) -> enviaEmail(s, p));
    }

    /** A JPEG of a wall: grey before, painted after. */
    private static byte[] imagem(int largura, int altura, boolean antes) {
        BufferedImage imagem = new BufferedImage(largura, altura, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = imagem.createGraphics();
        g.setColor(antes ? new Color(150, 140, 130) : new Color(240, 235, 215));
        g.fillRect(0, 0, largura, altura);
        g.setColor(new Color(90, 70, 50));
        g.fillRect(largura / 3, altura / 3, largura / 4, altura * 2 / 3);
        g.dispose();
        ByteArrayOutputStream saida = new ByteArrayOutputStream();
        try {
            ImageIO.write(imagem, "jpg", saida);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return saida.toByteArray();
    }

    private static JsonObject registraPonto(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        int id = orcamento.get("id").getAsInt();
        String hora = String.valueOf(p.get("hora_informada"));
        if (!hora.matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            throw new ServidorBackend.Erro("Hora inválida: " + hora);
        }
        String hoje = LocalDate.now().toString();
        boolean finaliza = "1".equals(p.get("finalizar_servico"));
        JsonObject ponto = new JsonObject();
        ponto.addProperty("id", s.proximoId("pontos"));
        ponto.addProperty("id_orcamento", id);
        ponto.addProperty("data_servico", hoje + " " + hora + ":00");
        ponto.addProperty("inicio", "1".equals(p.get("inicio_servico")) ? "1" : "0");
        ponto.addProperty("finalizar_servico", finaliza ? "1" : "0");
        for (String campo : new String[]{"latitude", "longitude", "precisao"}) {
            ponto.addProperty(campo, String.valueOf(p.get(campo)));
        }
        s.estado.getAsJsonArray("pontos").add(ponto);
        if (finaliza) {
            orcamento.addProperty("status", "4");
            orcamento.addProperty("atualizacao", agora());
            for (Iterator<JsonElement> dias = s.estado.getAsJsonArray("agenda").iterator(); dias.hasNext(); ) {
                JsonObject dia = dias.next().getAsJsonObject();
                if (dia.get("id_orcamento").getAsInt() == id
                        && dia.get("data_agenda").getAsString().substring(0, 10).compareTo(hoje) > 0) {
                    dias.remove();
                }
            }
            return ServidorBackend.mensagem("Serviço finalizado.");
        }
        return ServidorBackend.mensagem("Ponto registrado.");
    }

    /** Stores the small (fotop) and large (fotog) files under /uploads/foto/ and a Foto record for them. */
    private static JsonObject insereFoto(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        String antesDepois = String.valueOf(p.get("antes_depois"));
        if (!antesDepois.equals("antes") && !antesDepois.equals("depois")) {
            throw new ServidorBackend.Erro("Indique se a foto é de antes ou de depois.");
        }
        if (p.get("arquivo:fotop") == null || p.get("arquivo:fotog") == null) {
            throw new ServidorBackend.Erro("Envie a foto pequena e a grande.");
        }
        int sequencia;
        try {
            sequencia = Integer.parseInt(p.get("id_sequencia"));
        } catch (NumberFormatException e) {
            throw new ServidorBackend.Erro("Sequência inválida.");
        }
        int id = s.proximoId("fotos");
        String nome = orcamento.get("id").getAsInt() + "_" + sequencia + "_" + antesDepois + "_" + id;
        JsonObject foto = new JsonObject();
        foto.addProperty("id", id);
        foto.add("id_franquia", orcamento.get("id_franquia"));
        foto.add("id_orcamento", orcamento.get("id"));
        foto.addProperty("id_sequencia", sequencia);
        foto.addProperty("antes_depois", antesDepois);
        foto.addProperty("formato", p.getOrDefault("formato", "jpeg"));
        foto.addProperty("nome_arquivop", nome + "_p.jpg");
        foto.addProperty("nome_arquivog", nome + "_g.jpg");
        foto.addProperty("status", "1");
        foto.addProperty("atualizacao", agora());
        s.arquivos.put("/uploads/foto/" + nome + "_p.jpg", p.get("arquivo:fotop").getBytes(StandardCharsets.ISO_8859_1));
        s.arquivos.put("/uploads/foto/" + nome + "_g.jpg", p.get("arquivo:fotog").getBytes(StandardCharsets.ISO_8859_1));
        s.estado.getAsJsonArray("fotos").add(foto);
        return ServidorBackend.mensagem("Foto recebida.");
    }

    /** Sends the order to its client: the rooms, the days and the total. */
    private static JsonObject enviaEmail(ServidorBackend s, Map<String, String> p) throws ServidorBackend.Erro {
        JsonObject orcamento = ServicosComuns.orcamento(s, p, p.get("id_orcamento"));
        JsonObject cliente = ServicosComuns.cliente(s, p, orcamento.get("id_cliente").getAsString());
        int id = orcamento.get("id").getAsInt();
        JsonArray dias = ServicosComuns.todos(s, "agenda", "id_orcamento", id);
        StringBuilder corpo = new StringBuilder("Olá " + cliente.get("nome").getAsString() + ",\n\nSeu pedido #"
                + String.format("%06d", id) + ":\n");
        for (JsonElement item : orcamento.getAsJsonArray("orcamento_item")) {
            corpo.append("- ").append(item.getAsJsonObject().get("descricao").getAsString()).append('\n');
        }
        if (dias.size() > 0) {
            String inicio = dias.get(0).getAsJsonObject().get("data_agenda").getAsString();
            corpo.append("Início: ").append(inicio, 8, 10).append('/').append(inicio, 5, 7).append('/')
                    .append(inicio, 0, 4).append(", ").append(dias.size()).append(" dia(s)\n");
        }
        corpo.append(String.format(new Locale("pt", "BR"), "Valor: R$ %.2f\n", orcamento.get("valor").getAsFloat()));
        s.envia(cliente.get("email").getAsString(), "Pedido #" + String.format("%06d", id), corpo.toString());
        return ServidorBackend.mensagem("Pedido enviado para " + cliente.get("email").getAsString());
    }

    private static String agora() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
