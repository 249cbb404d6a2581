<!DOCTYPE html>
<html lang="vi">
<head>
<meta charset="utf-8">
<title>Cách tăng tốc máy tính chạy chậm</title>
<meta name="keywords" content="tăng tốc máy tính, máy tính chạy chậm, dọn dẹp ổ cứng">
<meta property="og:description" content="Một vài việc đơn giản giúp máy tính khởi động nhanh hơn và chạy mượt hơn mỗi ngày.">
</head>
<body>
<div class="menu"><a href="/">Thủ thuật</a></div>
<div class="ml l">
<h1>Cách tăng tốc máy tính chạy chậm</h1>
<p>Sau một thời gian sử dụng, máy tính thường chậm đi vì có quá nhiều chương trình chạy cùng lúc với hệ điều hành.</p>
<p>Bạn nên tắt bớt các ứng dụng khởi động cùng máy trong trình quản lý tác vụ, chỉ giữ lại những phần mềm thật sự cần thiết.</p>
<p><img src="https://i1.taimienphi.vn/Images/thumb.gif" data-original="https://i1.taimienphi.vn/tmp/cf/aut/hinh-2.jpg" alt="Cách tăng tốc máy tính chạy chậm"></p>
<p>Dọn dẹp các tệp tạm và thùng rác định kỳ cũng giúp ổ cứng có thêm chỗ trống và hoạt động nhanh hơn.</p>
</div>
<div class="footer"><img src="https://i1.taimienphi.vn/Images/thumb.gif" data-original="https://i1.taimienphi.vn/tmp/cf/aut/logo.png" alt="logo"></div>
</body>
</html>
