package com.calmelin.aplicativoandroid.servicos.entidades;

/**
 * Define a estrutura dos dados de saída dos serviços quando o erro dos dados for de origem tecnica
 */
public class SaidaErro extends BaseSaida
{
    private String mensagemTecnica;
    /**
     * Every instance starts with a fresh result already flagged as an error, so callers do not
     * have to set it.
     */
    public SaidaErro()
    {
        setResultado( new ResultadoSaida() );
        getResultado().setErro( true );
    }

    public String getMensagemTecnica()
    {
        return mensagemTecnica;
    }

    public void setMensagemTecnica( String mensagemTecnica )
    {
        this.mensagemTecnica = mensagemTecnica;
    }
}
