<?xml version="1.0" encoding="UTF-8"?>
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:param name="macros"/>
  <xsl:variable name="defs" select="document($macros)/resources/macro"/>
  <xsl:template match="@*|node()">
    <xsl:copy><xsl:apply-templates select="@*|node()"/></xsl:copy>
  </xsl:template>
  <xsl:template match="/resources/macro"/>
  <xsl:template match="@*[starts-with(., '@macro/')]">
    <xsl:attribute name="{name()}" namespace="{namespace-uri()}">
      <xsl:value-of select="$defs[@name = substring-after(current(), '@macro/')]"/>
    </xsl:attribute>
  </xsl:template>
  <xsl:template match="text()[starts-with(normalize-space(.), '@macro/')]">
    <xsl:value-of select="$defs[@name = substring-after(normalize-space(current()), '@macro/')]"/>
  </xsl:template>
</xsl:stylesheet>
