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

import k.d.b_2;
import k.d.c_2;
import k.e.c.r;
import k.e.i.d_2;

public final class CertStoreFactory 
{
  private static final b_2 log = c_2.f(CertStoreFactory.class);

  private CertStoreFactory() {}

  /**
   * Certificates and CRLs that parse are gathered into one in-memory Collection CertStore. Failing
   * entries are dropped silently, so the store can be partial or empty.
   */
  public static CertStore buildCertStore(r crsResponse) 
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

    d_2 caInfo = crsResponse.b();
    d_2 caInfo2 = crsResponse.a();

    Collection certs1 = caInfo.a(null);
    Collection certs2 = caInfo2.a(null);
  
    
    Collection certList = new ArrayList();

    // Every element must be a k.e.b.d_2. Any other type throws ClassCastException, which nothing
    // here catches.
    for (Iterator iterator = certs1.iterator(); iterator.hasNext();) 
    {
      k.e.b.d_2 x509CertificateHolder = (k.e.b.d_2)iterator.next();
      try 
      {
    	
        ByteArrayInputStream in = new ByteArrayInputStream(x509CertificateHolder.a());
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

    // Elements must be k.e.b.c_2. They are decoded as CRLs into the same list as the certificates.
    for (Iterator iterator = certs2.iterator(); iterator.hasNext();) 
    {
      k.e.b.c_2 x509CRLHolder = (k.e.b.c_2)iterator.next();
      try 
      {
    	
        ByteArrayInputStream in = new ByteArrayInputStream(x509CRLHolder.a());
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
