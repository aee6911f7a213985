/*
 * Holds one generated budget as plain mutable data: franchise and client ids, six question
 * answers, room items with their painting entries, crack records, totals, payment terms and paint
 * summaries. OrcamentoGerado owns arrays of OrcamentoItem and OrcamentoTrinca, and each
 * OrcamentoItem owns an array of OrcamentoItemPintura, forming a three-level tree that callers
 * walk through the getters. Each member is a bare field with a getter and setter; nothing is
 * validated, computed or copied. A value that is set comes back unchanged, and an unset field
 * keeps its Java default: 0 for numbers, null for strings, arrays and JsonArray.
 */
package com.calmelin.aplicativoandroid.servicos.entidades;

import com.google.gson.JsonArray;

public class OrcamentoGerado {

    /**
     * Plain int ids, so an unset value reads as 0 rather than null.
     */
    private int id_franquia;
    private int id_cliente;
    private String descricao;
    private String pergunta_1;
    private String pergunta_2;
    private String pergunta_3;
    private String pergunta_4;
    private String pergunta_5;
    private String pergunta_6;
    /**
     * Room-level entries, null until set; getOrcamento_item hands out this same array, so changing
     * its elements changes this object.
     */
    private OrcamentoItem[] orcamento_item;
    /**
     * Crack records, each naming its room and parent room by string rather than linking to an
     * OrcamentoItem.
     */
    private OrcamentoTrinca[] orcamento_trinca;
    private String tipo_pintura;
    private String atualizacao;
    /**
     * valor and valor_orcamento_total are float totals, while valor_bruto, valor_residual,
     * valor_parcelas and numero_parcelas below are strings, so callers must parse those before any
     * arithmetic.
     */
    private float valor;
    private int id;
    private float valor_orcamento_total;
    private String status;
    /**
     * forma_de_pagamento and meio_de_pagamento are two separate strings; neither is derived from
     * the other.
     */
    private String forma_de_pagamento;
    /**
     * A string kept alongside the typed orcamento_trinca array; the class does not derive one from
     * the other.
     */
    private String trincas;
    private String meio_de_pagamento;
    private String dias_servico;
    private String numero_parcelas;
    private String valor_parcelas;
    private String status_pagamento;
    private String valor_bruto;
    private String valor_residual;
    /**
     * These six stay as raw Gson JsonArray trees rather than typed arrays, so readers pull out
     * elements with JsonArray accessors and check their JSON types themselves.
     */
    private JsonArray tinta_franquia_nome_total;
    private JsonArray tinta_franquia_litros_total;
    private JsonArray tinta_cliente_nome_total;
    private JsonArray tinta_cliente_litros_total;
    private JsonArray tinta_franquia_consolidado;
    private JsonArray tinta_cliente_consolidado;


    /**
     * A non-static inner class, so Java code creating one with new needs an enclosing instance
     * (outer.new OrcamentoItem()), and each instance is tied to that enclosing OrcamentoGerado.
     */
    public class OrcamentoItem {

        private String tipo_registro;
        private String descricao;
        /**
         * Three float dimensions; nothing here computes area or volume from them, so callers do
         * that arithmetic themselves.
         */
        private float largura;
        private float altura;
        private float comprimento;
        /**
         * Counts held as ints with no range check, so negative values are stored as given.
         */
        private int portas;
        private int janelas;
        private int interruptores;
        /**
         * Stored as an int, not a boolean; any int value is accepted.
         */
        private int massa_corrida;
        /**
         * Painting entries for this item; like the outer arrays, null until set and shared by
         * reference.
         */
        private OrcamentoItemPintura[] item_pintura;
        private int id;
        private String resposta;
        /**
         * A second id next to id; the two are set independently and nothing here keeps them
         * consistent.
         */
        private int id_orcamento_item;
        private float valor_ambiente;
        /**
         * The only boxed number in these classes, so it may be null, and unboxing it into an int
         * throws NullPointerException when unset.
         */
        private Integer indice;
        private String observacao;


        public String getTipo_registro() {
            return tipo_registro;
        }

        public void setTipo_registro(String tipo_registro) {
            this.tipo_registro = tipo_registro;
        }

        public String getDescricao() {
            return descricao;
        }

        public void setDescricao(String descricao) {
            this.descricao = descricao;
        }

        public float getLargura() {
            return largura;
        }

        public void setLargura(float largura) {
            this.largura = largura;
        }

        public float getAltura() {
            return altura;
        }

        public void setAltura(float altura) {
            this.altura = altura;
        }

        public float getComprimento() {
            return comprimento;
        }

        public void setComprimento(float comprimento) {
            this.comprimento = comprimento;
        }

        public int getPortas() {
            return portas;
        }

        public void setPortas(int portas) {
            this.portas = portas;
        }

        public int getJanelas() {
            return janelas;
        }

        public void setJanelas(int janelas) {
            this.janelas = janelas;
        }

        public int getInterruptores() {
            return interruptores;
        }

        public void setInterruptores(int interruptores) {
            this.interruptores = interruptores;
        }

        public int getMassa_corrida() {
            return massa_corrida;
        }

        public void setMassa_corrida(int massa_corrida) {
            this.massa_corrida = massa_corrida;
        }

        /**
         * Returns the stored array itself, not a copy.
         */
        public OrcamentoItemPintura[] getItem_pintura() {
            return item_pintura;
        }

        public void setItem_pintura(OrcamentoItemPintura[] item_pintura) {
            this.item_pintura = item_pintura;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResposta() {
            return resposta;
        }

        public void setResposta(String resposta) {
            this.resposta = resposta;
        }

        public int getId_orcamento_item() {
            return id_orcamento_item;
        }

        public void setId_orcamento_item(int id_orcamento_item) {
            this.id_orcamento_item = id_orcamento_item;
        }

        public float getValor_ambiente() {
            return valor_ambiente;
        }

        public void setValor_ambiente(float valor_ambiente) {
            this.valor_ambiente = valor_ambiente;
        }

        /**
         * Callers that compare or sort by this index must handle null separately from a real 0.
         */
        public Integer getIndice() {
            return indice;
        }

        public void setIndice(Integer indice) {
            this.indice = indice;
        }

        public String getObservacao() {
            return observacao;
        }

        public void setObservacao(String observacao) {
            this.observacao = observacao;
        }


    }

    /**
     * Paint choice for one item; as a non-static inner class, it also needs an enclosing
     * OrcamentoGerado instance to be created with new.
     */
    public class OrcamentoItemPintura {

        /**
         * Stored as int rather than boolean, as is nao_pintar; the class accepts any int value.
         */
        private int fornecer_tintas;
        private int id_orcamento_item_pintura;
        private int id;
        private int nao_pintar;
        private String resposta;
        /**
         * Refers to the parent item only by numeric id; no object reference to an OrcamentoItem is
         * kept.
         */
        private int id_orcamento_item;
        private float item_pintura_valor;

        public int getNao_pintar() {
            return nao_pintar;
        }

        public void setNao_pintar(int nao_pintar) {
            this.nao_pintar = nao_pintar;
        }

        /**
         * Galão and litros amounts are stored separately; neither getter converts from the other.
         */
        public float getItem_pintura_galao() {
            return item_pintura_galao;
        }

        public void setItem_pintura_galao(float item_pintura_galao) {
            this.item_pintura_galao = item_pintura_galao;
        }

        public float getItem_pintura_litros() {
            return item_pintura_litros;
        }

        public void setItem_pintura_litros(float item_pintura_litros) {
            this.item_pintura_litros = item_pintura_litros;
        }

        /**
         * These fields are declared after their accessors, which Java allows; member order has no
         * effect on behaviour.
         */
        private float item_pintura_galao;
        private float item_pintura_litros;

        public int getFornecer_tintas() {
            return fornecer_tintas;
        }

        public void setFornecer_tintas(int fornecer_tintas) {
            this.fornecer_tintas = fornecer_tintas;
        }

        public String getTipo_registro() {
            return tipo_registro;
        }

        public void setTipo_registro(String tipo_registro) {
            this.tipo_registro = tipo_registro;
        }

        public String getCor() {
            return cor;
        }

        public void setCor(String cor) {
            this.cor = cor;
        }

        public String getAcabamento() {
            return acabamento;
        }

        public void setAcabamento(String acabamento) {
            this.acabamento = acabamento;
        }

        /**
         * tipo_registro, cor, acabamento and tipo_tinta are free strings with no check on allowed
         * values.
         */
        private String tipo_registro;
        private String cor;
        private String acabamento;
        private String tipo_tinta;

        public String getTipo_tinta() {
            return tipo_tinta;
        }

        public void setTipo_tinta(String tipo_tinta) {
            this.tipo_tinta = tipo_tinta;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getResposta() {
            return resposta;
        }

        public void setResposta(String resposta) {
            this.resposta = resposta;
        }

        public int getId_orcamento_item_pintura() {
            return id_orcamento_item_pintura;
        }

        public void setId_orcamento_item_pintura(int id_orcamento_item_pintura) {
            this.id_orcamento_item_pintura = id_orcamento_item_pintura;
        }

        public int getId_orcamento_item() {
            return id_orcamento_item;
        }

        public void setId_orcamento_item(int id_orcamento_item) {
            this.id_orcamento_item = id_orcamento_item;
        }

        public float getItem_pintura_valor() {
            return item_pintura_valor;
        }

        public void setItem_pintura_valor(float item_pintura_valor) {
            this.item_pintura_valor = item_pintura_valor;
        }

    }

    /**
     * One crack record; tamanho is an int, so a fractional size cannot be held.
     */
    public class OrcamentoTrinca {

        private String tipo_registro;
        private int tamanho;
        private int id;
        /**
         * Room names place a crack by text only; nothing here checks that they match any
         * OrcamentoItem description.
         */
        private String ambiente;
        private String ambiente_pai;

        public String getTipo_registro() {
            return tipo_registro;
        }

        public void setTipo_registro(String tipo_registro) {
            this.tipo_registro = tipo_registro;
        }

        public int getTamanho() {
            return tamanho;
        }

        public void setTamanho(int tamanho) {
            this.tamanho = tamanho;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAmbiente() {
            return ambiente;
        }

        public void setAmbiente(String ambiente) {
            this.ambiente = ambiente;
        }

        public String getAmbiente_pai() {
            return ambiente_pai;
        }

        public void setAmbiente_pai(String ambiente_pai) {
            this.ambiente_pai = ambiente_pai;
        }

    }

    public int getId_franquia() {
        return id_franquia;
    }

    public void setId_franquia(int id_franquia) {
        this.id_franquia = id_franquia;
    }

    public int getId_cliente() {
        return id_cliente;
    }

    public void setId_cliente(int id_cliente) {
        this.id_cliente = id_cliente;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getPergunta_1() {
        return pergunta_1;
    }

    public void setPergunta_1(String pergunta_1) {
        this.pergunta_1 = pergunta_1;
    }

    public String getPergunta_2() {
        return pergunta_2;
    }

    public void setPergunta_2(String pergunta_2) {
        this.pergunta_2 = pergunta_2;
    }

    public String getPergunta_3() {
        return pergunta_3;
    }

    public void setPergunta_3(String pergunta_3) {
        this.pergunta_3 = pergunta_3;
    }

    public String getPergunta_4() {
        return pergunta_4;
    }

    public void setPergunta_4(String pergunta_4) {
        this.pergunta_4 = pergunta_4;
    }

    public String getPergunta_5() {
        return pergunta_5;
    }

    public void setPergunta_5(String pergunta_5) {
        this.pergunta_5 = pergunta_5;
    }

    public String getPergunta_6() {
        return pergunta_6;
    }

    public void setPergunta_6(String pergunta_6) {
        this.pergunta_6 = pergunta_6;
    }

    /**
     * Returns the live array, and setOrcamento_item stores the given array without copying, so
     * caller and object share it afterwards.
     */
    public OrcamentoItem[] getOrcamento_item() {
        return orcamento_item;
    }

    public void setOrcamento_item(OrcamentoItem[] orcamento_item) {
        this.orcamento_item = orcamento_item;
    }

    public OrcamentoTrinca[] getOrcamento_trinca() {
        return orcamento_trinca;
    }

    public void setOrcamento_trinca(OrcamentoTrinca[] orcamento_trinca) {
        this.orcamento_trinca = orcamento_trinca;
    }

    public String getTipo_pintura() {
        return tipo_pintura;
    }

    public void setTipo_pintura(String tipo_pintura) {
        this.tipo_pintura = tipo_pintura;
    }

    public String getAtualizacao() {
        return atualizacao;
    }

    public void setAtualizacao(String atualizacao) {
        this.atualizacao = atualizacao;
    }

    /**
     * An unset value reads as 0.0f, the same as a real zero.
     */
    public float getValor() {
        return valor;
    }

    public void setValor(float valor) {
        this.valor = valor;
    }

    /**
     * An unset id reads as 0, which callers cannot tell apart from an id of 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getForma_de_pagamento() {
        return forma_de_pagamento;
    }

    public void setForma_de_pagamento(String forma_de_pagamento) {
        this.forma_de_pagamento = forma_de_pagamento;
    }

    public String getMeio_de_pagamento() {
        return meio_de_pagamento;
    }

    public void setMeio_de_pagamento(String meio_de_pagamento) {
        this.meio_de_pagamento = meio_de_pagamento;
    }

    public String getDias_servico() {
        return dias_servico;
    }

    public void setDias_servico(String dias_servico) {
        this.dias_servico = dias_servico;
    }

    /**
     * Held as a string, so "3" and "03" are different values here; parse before comparing
     * numerically.
     */
    public String getNumero_parcelas() {
        return numero_parcelas;
    }

    public void setNumero_parcelas(String numero_parcelas) {
        this.numero_parcelas = numero_parcelas;
    }

    public String getValor_parcelas() {
        return valor_parcelas;
    }

    public void setValor_parcelas(String valor_parcelas) {
        this.valor_parcelas = valor_parcelas;
    }

    public String getStatus_pagamento() {
        return status_pagamento;
    }

    public void setStatus_pagamento(String status_pagamento) {
        this.status_pagamento = status_pagamento;
    }

    public String getValor_bruto() {
        return valor_bruto;
    }

    public void setValor_bruto(String valor_bruto) {
        this.valor_bruto = valor_bruto;
    }

    public String getValor_residual() {
        return valor_residual;
    }

    public void setValor_residual(String valor_residual) {
        this.valor_residual = valor_residual;
    }

    public float getValor_orcamento_total() {
        return valor_orcamento_total;
    }

    public void setValor_orcamento_total(float valor_orcamento_total) {
        this.valor_orcamento_total = valor_orcamento_total;
    }

    public String getTrincas() {
        return trincas;
    }

    public void setTrincas(String trincas) {
        this.trincas = trincas;
    }

    /**
     * Returns the JsonArray stored by the setter, or null; changes made through it affect this
     * object.
     */
    public JsonArray getTinta_franquia_nome_total() {
        return tinta_franquia_nome_total;
    }

    public JsonArray getTinta_franquia_litros_total() {
        return tinta_franquia_litros_total;
    }

    public JsonArray getTinta_cliente_nome_total() {
        return tinta_cliente_nome_total;
    }

    public JsonArray getTinta_cliente_litros_total() {
        return tinta_cliente_litros_total;
    }

    public JsonArray getTinta_franquia_consolidado() {
        return tinta_franquia_consolidado;
    }

    public JsonArray getTinta_cliente_consolidado() {
        return tinta_cliente_consolidado;
    }

    /**
     * The paint-summary setters are grouped after their getters; each one stores the given
     * reference.
     */
    public void setTinta_franquia_nome_total(JsonArray tinta_franquia_nome_total) {
        this.tinta_franquia_nome_total = tinta_franquia_nome_total;
    }

    public void setTinta_franquia_litros_total(JsonArray tinta_franquia_litros_total) {
        this.tinta_franquia_litros_total = tinta_franquia_litros_total;
    }

    public void setTinta_cliente_nome_total(JsonArray tinta_cliente_nome_total) {
        this.tinta_cliente_nome_total = tinta_cliente_nome_total;
    }

    public void setTinta_cliente_litros_total(JsonArray tinta_cliente_litros_total) {
        this.tinta_cliente_litros_total = tinta_cliente_litros_total;
    }

    public void setTinta_franquia_consolidado(JsonArray tinta_franquia_consolidado) {
        this.tinta_franquia_consolidado = tinta_franquia_consolidado;
    }

    public void setTinta_cliente_consolidado(JsonArray tinta_cliente_consolidado) {
        this.tinta_cliente_consolidado = tinta_cliente_consolidado;
    }
}
