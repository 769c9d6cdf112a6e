package app.pki.certstore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.cert.CRLException;
import java.security.cert.CertStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.CollectionCertStoreParameters;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.bouncycastle.cert.X509CRLHolder;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.util.Store;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CertStoreFactory 
{
  private static final Logger log = LoggerFactory.getLogger(CertStoreFactory.class);

  private CertStoreFactory() {}

  /**
   * Certificates and CRLs that parse are gathered into one in-memory Collection CertStore. Failing
   * entries are dropped silently, so the store can be partial or empty.
   */
  public static CertStore buildCertStore(CMSSignedData crsResponse) 
  {
    CertificateFactory certificateFactory;

    try 
    {
      certificateFactory = CertificateFactory.getInstance("X509");
    } 
    catch (CertificateException ex) 
    {
      throw new RuntimeException(ex);
    }

    Store certificateStore = crsResponse.getCertificates();
    Store crlStore = crsResponse.getCRLs();

    Collection certificateHolders = certificateStore.getMatches(null);
    Collection crlHolders = crlStore.getMatches(null);
  
    
    Collection certList = new ArrayList();

    // Every element must be an X509CertificateHolder. Any other type throws ClassCastException, which nothing
    // here catches.
    for (Iterator iterator = certificateHolders.iterator(); iterator.hasNext();) 
    {
      X509CertificateHolder x509CertificateHolder = (X509CertificateHolder)iterator.next();
      try 
      {
    	
        ByteArrayInputStream in = new ByteArrayInputStream(x509CertificateHolder.getEncoded());
        certList.add(certificateFactory.generateCertificate(in));
      } 
      catch (IOException ex) 
      {
        // entries that cannot be encoded are skipped
      }
      catch (CertificateException ex) 
      {
        // entries that cannot be parsed are skipped
      }
    }

    // Elements must be X509CRLHolder. They are decoded as CRLs into the same list as the certificates.
    for (Iterator iterator = crlHolders.iterator(); iterator.hasNext();) 
    {
      X509CRLHolder x509CRLHolder = (X509CRLHolder)iterator.next();
      try 
      {
    	
        ByteArrayInputStream in = new ByteArrayInputStream(x509CRLHolder.getEncoded());
        certList.add(certificateFactory.generateCRL(in));
      } 
      catch (IOException ex) 
      {
        // entries that cannot be encoded are skipped
      }
      catch (CRLException ex) 
      {
        // entries that cannot be parsed are skipped
      }
    }

    try 
    {
      // A Collection CertStore holds both Certificate and CRL entries, so one list serves both
      // kinds of lookup.
      return CertStore.getInstance("Collection", new CollectionCertStoreParameters(certList));
    }
    catch (GeneralSecurityException ex) 
    {
      throw new RuntimeException(ex);
    }
  }
}
